/*
 * Glyph URL provider whose formatting and pattern setting run in native code, on a native object
 * created when the Java object is constructed.
 */
package com.yandex.mapkit.glyphs;

/**
 * Default implementation of GlyphUrlProvider.
 */
public class DefaultGlyphUrlProvider implements GlyphUrlProvider {
	@Override
	public native String formatUrl(String fontName, GlyphIdRange glyphIdRange);
	
	public native void setUrlPattern(String urlPattern);
	
	public static native com.yandex.runtime.NativeObject createNative();
	
	public final com.yandex.runtime.NativeObject nativeObject;
	
	public DefaultGlyphUrlProvider() {
		this.nativeObject = createNative();
	}
}
