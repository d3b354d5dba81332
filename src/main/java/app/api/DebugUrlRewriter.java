package app.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * Allows overriding API endpoints
 */
public final class DebugUrlRewriter extends HostResolver {
	public final boolean debugMode;

	public DebugUrlRewriter(boolean debugMode) {
		// The superclass receives the inverse of debugMode.
		super(!debugMode);
		this.debugMode = debugMode;
	}

	@Override
	public String resolve(String path) {
		String result;
		if (path == null) {
			Intrinsics.checkNotNullParameter(null, "host");
			throw null;
		}
		if (debugMode) {
			// Only in debug mode are these API paths redirected to /api/fake equivalents.
			// "/car/list" is tested through contains; the others need exact equality.
			if (kotlin.text.StringsKt.contains(path, "/car/list", false)) {
				result = "/api/fake/static/list";
			} else if (Intrinsics.areEqual(path, "/user_app/scanner/areas")) {
				result = "/api/fake/scanner/areas";
			} else if (Intrinsics.areEqual(path, "/api/yandex/instagram/info")) {
				result = "/api/fake/instagram/info";
			} else if (Intrinsics.areEqual(path, "/user_app/areas/drop/info")) {
				result = "/api/fake/areas/drop/info";
			} else if (Intrinsics.areEqual(path, "/user_app/areas/operation/info")) {
				result = "/api/fake/areas/operation/info";
			} else if (Intrinsics.areEqual(path, "/user_app/settings/list")) {
				result = "/api/fake/settings/list";
			} else {
				super.resolve(path);
				result = path;
			}
		} else {
			// Outside debug mode every path comes back exactly as given.
			super.resolve(path);
			result = path;
		}
		return result;
	}

	/** The path this rewriter sends the request to; see {@link #resolve(String)}. */
	public final String rewrite(String path) {
		return resolve(path);
	}

	/** Whether the requests of the rewritten paths carry the session key. */
	public final boolean getEnabled() {
		return getSecure();
	}
}
