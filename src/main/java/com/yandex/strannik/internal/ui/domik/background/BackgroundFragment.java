/*
 * Shows a full-screen background image behind the domik screens and slides it sideways as the back
 * stack grows or shrinks. onCreate gets the activity's BackgroundViewModel and starts an async
 * update task. onCreateView and onDestroyView add and remove a back stack listener on the host
 * activity. onViewCreated subscribes to the bitmap and back stack index. Each new index, or a
 * newly delivered bitmap, runs animateBackground, which animates the image matrix from the last
 * applied offset to the offset of the new position.
 */
package com.yandex.strannik.internal.ui.domik.background;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.yandex.strannik.R;
import com.yandex.strannik.api.PassportTheme;
import com.yandex.strannik.internal.ViewModelFactory;
import com.yandex.strannik.internal.VisualProperties;
import com.yandex.strannik.internal.di.ComponentHolder;
import com.yandex.strannik.internal.di.component.Component;
import com.yandex.strannik.internal.di.component.DaggerAppComponent;
import com.yandex.strannik.internal.async.Task;
import com.yandex.strannik.internal.ui.base.BackStackHost;
import com.yandex.strannik.internal.ui.base.FragmentBackStack;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewModelUpdateTask;

@SuppressWarnings({"WeakerAccess", "WeakerAccess"})
public class BackgroundFragment extends androidx.fragment.app.Fragment {

    // Assigned in onCreate; every view callback and listener below reads it, so none of them may
    // run before onCreate.
    public BackgroundViewModel viewModel;

    public ImageView backgroundView;

    // The running slide animation, kept so a new slide can cancel it before starting.
    @Nullable
    public ValueAnimator backgroundAnimator;

    // One instance is kept so that the listener removed in onDestroyView is the same object added
    // in onCreateView.
    public final FragmentBackStack.OnBackStackChangedListener backStackListener = new BackStackListener(this);

    // Builds an animator from the current offset to the offset for the given back stack position.
    // On every frame it rebuilds the image matrix: scale to cover, then translate by the frame's
    // offset.
    public final void animateBackground(int position) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        WindowManager windowManager = (WindowManager) activity.getApplicationContext().getSystemService("window");
        Display display = windowManager.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        // The larger of the display size and the view's measured size is used, so the image still
        // covers a view bigger than the reported display.
        int width = Math.max(displaySize.x, backgroundView.getMeasuredWidth());
        displaySize.x = width;
        int height = Math.max(displaySize.y, backgroundView.getMeasuredHeight());
        displaySize.y = height;
        // The tag holds the last applied horizontal offset, so a new slide starts from where the
        // previous one stopped. With no tag yet, it starts from the position-0 offset.
        Float fromOffset = (Float) backgroundView.getTag();
        if (fromOffset == null) {
            fromOffset = BackgroundViewModel.getParallaxOffset(displaySize, 0);
        }
        float toOffset = BackgroundViewModel.getParallaxOffset(displaySize, position);
        ValueAnimator animator = backgroundAnimator;
        // Cancelled first so that two animators never write the image matrix at the same time.
        if (animator != null) {
            animator.cancel();
        }
        Resources resources = getResources();
        int animationDuration = resources.getInteger(R.integer.passport_domik_animation_duration);
        float[] values = new float[]{fromOffset.floatValue(), toOffset};
        backgroundAnimator = ObjectAnimator.ofFloat(values)
            .setDuration(animationDuration);
        float verticalOffset = BackgroundViewModel.getVerticalOffset(displaySize);
        // Runs on every animation frame with the current horizontal offset.
        backgroundAnimator.addUpdateListener(animation -> {
            float dx = (Float) animation.getAnimatedValue();

            BackgroundViewModel viewModel = BackgroundFragment.this.viewModel;
            Point displaySize1 = displaySize;
            Matrix matrix = null;
            if (displaySize1 != null) {
                Bitmap bitmap = viewModel.backgroundData.getValue();
                // With no bitmap, no matrix is built, so the frame leaves the view and its tag
                // untouched.
                if (bitmap != null) {
                    Bitmap bitmap1 = bitmap;
                    int bitmapWidth = bitmap1.getWidth();
                    int bitmapHeight = bitmap1.getHeight();
                    float screenWidth = displaySize1.x;
                    float screenHeight = (float) displaySize1.y;
                    // The scale makes the image cover the full height and at least 1.4 screen
                    // widths, leaving room to slide left. For a 1080x1920 screen and a 1000x1000
                    // bitmap, the width factor is 1512/1000 = 1.512 and the height factor is
                    // 1920/1000 = 1.92, so 1.92 is used.
                    float scale = 1.4f;
                    float dScale = scale * screenWidth;
                    float someScale = dScale / bitmapWidth;
                    float someScale2 = screenHeight / bitmapHeight;
                    float scale1 = Math.max(someScale, someScale2);
                    float dx1 = BackgroundViewModel.getParallaxOffset(displaySize1, 0);
                    float dy = BackgroundViewModel.getVerticalOffset(displaySize1);
                    matrix = new Matrix();
                    matrix.postScale(scale1, scale1);
                    matrix.postTranslate(dx1, dy);
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "displaySize");
                throw null;
            }
            if (matrix != null) {
                // Adds the animated offset on top of the base placement, then stores it in the tag
                // for the next slide to start from.
                matrix.postTranslate(dx, verticalOffset);
                backgroundView.setImageMatrix(matrix);
                backgroundView.setTag(dx);
            }
        });
        backgroundAnimator.start();
    }

    @Override()
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PassportTheme passportTheme;
        Bundle arguments = getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        // The theme is sent as an ordinal and turned back into the enum here. An index outside
        // PassportTheme's values throws.
        passportTheme = PassportTheme.values()[arguments.getInt("passport-theme")];
        Parcelable parcelable = arguments.getParcelable("passport-visual-properties");
        // Both the arguments and the visual properties are required; a missing one ends in an
        // exception.
        kotlin.jvm.internal.Intrinsics.checkNotNull(parcelable);
        VisualProperties visualProperties = (VisualProperties)parcelable;
        Component component = ComponentHolder.getComponent();

        androidx.fragment.app.FragmentActivity activity = getActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        // The view model is requested for the activity. The lambda only runs when one has to be
        // created, using the background loader from the app component.
        viewModel  = ViewModelFactory.getViewModel(activity, BackgroundViewModel.class, () -> {
            return new BackgroundViewModel(((DaggerAppComponent) component).backgroundLoaderProvider.get(), passportTheme, visualProperties);
        });
        // The async update task is started at once, and its canceller is handed to the view model.
        viewModel.addCanceller(Task.executeAsync(new ViewModelUpdateTask(0, viewModel)));
    }

    @Override()
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passport_fragment_domik_background, container, false);
        backgroundView = view.findViewById(R.id.background);
        // The host activity must be a BackStackHost, otherwise this cast throws. Its back stack is
        // where the listener is registered.
        BackStackHost activity = (BackStackHost) requireActivity();
        FragmentBackStack fragmentBackStack = activity.backStack;
        FragmentBackStack.OnBackStackChangedListener listener = backStackListener;
        fragmentBackStack.listeners.add(listener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Observers, the back stack listener and the view go away together here, which mirrors the
        // registration in onCreateView and onViewCreated.
        viewModel.backgroundData.removeObservers(this);
        viewModel.backStackIndex.removeObservers(this);

        BackStackHost activity = (BackStackHost) requireActivity();
        FragmentBackStack fragmentBackStack = activity.backStack;
        FragmentBackStack.OnBackStackChangedListener listener = backStackListener;
        fragmentBackStack.listeners.remove(listener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        SystemUiListener listener = new SystemUiListener(this);
        // A change of system UI visibility makes the listener repost the current bitmap, so the
        // background is drawn again.
        decor.setOnSystemUiVisibilityChangeListener(listener);

        // Each delivered bitmap, including a null one, goes to BackgroundObserver.
        viewModel.backgroundData.observe(this, new BackgroundObserver(this));
        // Each new back stack index starts a slide to that position.
        viewModel.backStackIndex.observe(this, index -> {
            animateBackground((int) index);
        });
    }
}
