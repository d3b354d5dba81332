package app.main;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.mobile.drive.view.StatusBar;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;

/**
 * An in-app web page over the other screens: the details of an offer, a notification or a card
 * button's text, given as an address (http or https) or as HTML. A bar on top closes it; back
 * goes back in the page's history first.
 */
public final class WebScreen extends BaseScreen {
    public static final Companion Companion = new Companion();
    /** The same opener, under the name other callers use. */
    public static final Companion launcher = Companion;

    public final LinearLayout root;
    public final WebView webView;

    public WebScreen(ScreenActivity activity) {
        super(activity);
        Context context = activity;
        float density = context.getResources().getDisplayMetrics().density;
        this.root = new LinearLayout(context);
        this.root.setOrientation(LinearLayout.VERTICAL);
        this.root.setBackgroundColor(Color.WHITE);
        this.root.setClickable(true);
        this.root.setPadding(0, StatusBar.getStatusBarHeight(), 0, 0);

        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        close.setTextColor(Color.BLACK);
        int padding = (int) (16 * density);
        close.setPadding(padding, padding / 2, padding, padding / 2);
        close.setOnClickListener(v -> {
            ScreenActivity current = getActivity();
            if (current != null) {
                current.popScreen(true);
            }
        });
        this.root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.webView = new WebView(context);
        this.webView.setWebViewClient(new WebViewClient());
        this.root.addView(this.webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    @Override
    public View getView() {
        return this.root;
    }

    public final void loadHtml(String html) {
        this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public final void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        this.webView.destroy();
    }

    public static final class Companion {
        private Companion() {
        }

        /** Shows the page: an http(s) address is loaded, any other text is shown as HTML; null shows nothing. */
        public final void open(ScreenActivity activity, String page) {
            if (activity == null || page == null) {
                return;
            }
            WebScreen screen = new WebScreen(activity);
            String trimmed = page.trim();
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                screen.loadUrl(trimmed);
            } else {
                screen.loadHtml(page);
            }
            activity.showScreen(screen, true);
        }

        public final void show(ScreenActivity activity, String page) {
            open(activity, page);
        }

        public final void openTextPacket(ScreenActivity activity, String page) {
            open(activity, page);
        }
    }
}
