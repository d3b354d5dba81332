/*
 * A RelativeLayout that stacks a centered loading spinner, a fixed-size image with a colored
 * overlay on top, and an optional centered error block made of an icon, a title and a subtitle.
 * loadImage fetches the URL with Glide into the image, adding headers and a 60-second timeout, and
 * hides the spinner when the load succeeds or fails. A null URL cancels the request and empties
 * the image. setupForError attaches the error block; setOnRetryListener shows it and wires a tap
 * to run the retry and switch back to the spinner.
 */
package app.chat.bubble2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.view.Loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final
class ImageLoadingView extends RelativeLayout {
    public final
    void loadImage(String photoUrl) {
        // A non-null URL shows the spinner and starts a load. Null takes the else branch, which
        // cancels any pending request and empties the image.
        if (photoUrl != null) {
            this.loader.setVisibility(View.VISIBLE);
            LazyHeaders.Builder imgBuilder = new LazyHeaders.Builder();
            // Each entry of the map returned by e() becomes an HTTP header on the image request.
            for (Map.Entry<String, String> entry : d.i.a.b.e.r.f.e().entrySet()) {
                imgBuilder.addHeader(entry.getKey(), entry.getValue());
            }

            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // The application context ties the request to the application's lifecycle rather than
            // to one activity's.
            RequestManager manager = Glide.with(context.getApplicationContext());
            GlideUrl url = new GlideUrl(photoUrl, imgBuilder.build());
            RequestBuilder<Drawable> request = manager.asDrawable().load(url);
            // Sets the HTTP timeout for this request to 60000 ms.
            RequestBuilder<Drawable> withTimeout = request.apply(new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 60000));
            withTimeout.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirst) {
                    ImageLoadingView.this.loader.setVisibility(View.GONE);
                    // Returning false lets Glide continue its default failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable res, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst) {
                    // Reaches the same loader field through the static getter.
                    getLoader(ImageLoadingView.this).setVisibility(View.GONE);
                    return false;
                }
            }).into(this.image);
        } else {
            this.loader.setVisibility(View.GONE);
            Glide.with(this.getContext().getApplicationContext()).clear(this.image);
            this.image.setImageBitmap(null);
        }

    }

    public final
    void setOnRetryListener(final Function0<Unit> onRetry) {
        // With errorEnabled false the call is ignored and the spinner is left as it is.
        if (this.errorEnabled) {
            this.errorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (onRetry != null) {
                        onRetry.invoke();
                    }

                    // After the retry callback runs, the error block hides and the spinner shows
                    // until the next load result.
                    ImageLoadingView.this.errorContainer.setVisibility(View.GONE);
                    ImageLoadingView.this.loader.setVisibility(View.VISIBLE);
                }
            });
            // Switches to the error state at once: the spinner is hidden and the error block is
            // shown.
            this.loader.setVisibility(View.GONE);
            this.errorContainer.setVisibility(View.VISIBLE);
        }

    }

    public final
    void setupForError(boolean enabled) {
        // The error block is attached only here. setOnRetryListener therefore shows nothing on
        // screen until this has run with true. Because addView throws for a child that already has
        // a parent, this should run with true at most once.
        this.errorEnabled = enabled;
        if (this.errorEnabled) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.addView(this.errorContainer, params);
        }

    }

    public final
    Loader loader;
    public final
    ImageView image;
    public final
    View overlay;
    public final
    LinearLayout errorContainer;
    /**
     * True by default; setupForError(false) turns setOnRetryListener into a no-op.
     */
    public
    boolean errorEnabled;

    /**
     * Bits in mask replace arguments: 0x10 drops attrs, 2 sets the overlay color to 0
     * (transparent), and 4 and 8 set width and height to 200 dp. For example, mask 0x1C gives a
     * 200 by 200 dp view without attrs that keeps the given color.
     */
    public ImageLoadingView(Context context, int backgroundColor, int width, int height, AttributeSet attrs, int mask) {
        super(context, (mask & 0x10) != 0 ? null : attrs);
        if ((mask & 2) != 0) {
            backgroundColor = 0;
        }
        if ((mask & 4) != 0) {
            width = (int) Dimens.dpToPx(200);
        }
        if ((mask & 8) != 0) {
            height = (int) Dimens.dpToPx(200);
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.loader = new Loader(context);

        this.loader.setColor(d.i.a.b.e.r.f.b(context, R.color.dark_blue));
        this.loader.useModernStyle();
        this.image = new ImageView(context);

        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.overlay = new View(context);

        this.overlay.setBackgroundColor(backgroundColor);
        this.errorContainer = new LinearLayout(context);

        this.errorContainer.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.vec_alert_failure);
        // The icon draws at 65% size, but scaling leaves its measured layout size unchanged.
        icon.setScaleX(0.65F);
        icon.setScaleY(0.65F);

        this.errorContainer.addView(icon);
        TextView title = new AppCompatTextView(context);
        title.setText(context.getString(R.string.error_send_message_title));

        d.i.a.b.e.r.f.a(title, 16.0f);
        d.i.a.b.e.r.f.a(title, R.font.yandex_sans_bold);
        title.setTextColor(d.i.a.b.e.r.f.b(context, R.color.message_error_text));
        title.setGravity(Gravity.CENTER);
        this.errorContainer.addView(title);

        // Leaves a 7 dp gap between the icon and the title.
        ViewUtilsKt.setTopMargin(title, (int) Dimens.dpToPx(7));

        TextView subtitle = new AppCompatTextView(context);
        subtitle.setText(context.getString(R.string.error_send_message_retry));

        d.i.a.b.e.r.f.a(subtitle, 15.0f);
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setTextColor(d.i.a.b.e.r.f.b(context, R.color.message_error_text));
        this.errorContainer.addView(subtitle);

        // Leaves a 13 dp gap between the title and the subtitle.
        ViewUtilsKt.setTopMargin(subtitle, (int) Dimens.dpToPx(13));

        this.errorEnabled = true;
        RelativeLayout.LayoutParams loaderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loaderParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // The addView order sets the drawing order: the spinner at the bottom, then the image,
        // then the overlay on top. A loaded image therefore covers the spinner, and an error block
        // added later draws above all three.
        this.addView(this.loader, loaderParams);
        this.addView(this.image, new RelativeLayout.LayoutParams(width, height));
        this.addView(this.overlay, new RelativeLayout.LayoutParams(width, height));
    }

    /**
     * Static accessor for the loader, used by the anonymous Glide listener.
     */
    public static final Loader getLoader(ImageLoadingView view) {
        return view.loader;
    }
}
