/*
 * Runs a camera barcode scanner screen inside an existing view: the constructor sets the decode
 * formats, texts, icons and buttons once, and start, stop and resume control a single-shot decode
 * whose text goes to the listener given to startScanning. The screen switches between a permission
 * group and a scanner group, chosen by camera permission, and a weakly held callback switches it
 * after the permission request. The resultListener field is the shared switch: startScanning sets
 * it, stopScanning clears it, resumeScanning refuses to run without it, and the permission
 * callback does nothing while it is null.
 */
package d.a.a.a.a.scanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.journeyapps.barcodescanner.BarcodeView;
import com.yandex.mobile.drive.view.Loader;

import app.keys.PermissionManager;
import app.drive.common.DrawableIds;
import app.ViewIds;
import app.location.ui.Subscribable;
import d.i.a.b.e.r.f;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScannerView implements ScannerContract {

  public final View view;

  public final Context context;

  /**
   * Non-null only between startScanning and stopScanning; ScanResultListener throws if a result
   * arrives while it is null.
   */
  public kotlin.jvm.functions.Function1<? super String, Unit> resultListener;

  /**
   * Tracks what was last applied to the barcode view's torch; the torch button toggles from it and
   * stopScanning resets it to off.
   */
  public boolean torchOn;

  /**
   * True when a manual-entry text resource was given; it decides whether either state shows its
   * manual link and whether the fade-in is scheduled.
   */
  public final boolean showManual;

  public final Subscribable<Unit> closeButton;

  public final Subscribable<Unit> manualButtons;

  public final Subscribable<Unit> settingsButton;

  /**
   * Built once so the same instance can be handed to removeCallbacks; a new Runnable posted on
   * each start could not be cancelled later.
   */
  public final Runnable fadeInManualRunnable;


  public BarcodeScannerView(View view, List<? extends BarcodeFormatType> formats, int titleRes, Integer iconRes, Integer messageRes, int permissionTitleRes, Integer permissionMessageRes, Integer manualRes) {
    // view and formats are required; each Integer resource argument is optional, and a null one
    // hides or skips the matching element.
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (formats == null) {
      Intrinsics.checkNotNullParameter(null, "formats");
      throw null;
    } else {
      this.view = view;
      this.context = view.getContext();
      showManual = manualRes != null;
      fadeInManualRunnable = new Runnable() {
        @Override
        public final void run() {
          // Fades the scanner's manual link from the zero alpha set in startScanning to fully
          // opaque over 150 ms.
          AppCompatTextView manual = view.findViewById(ViewIds.scannerManual);
          Intrinsics.checkNotNullExpressionValue(manual, "view.scannerManual");
          com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator animator = f.c(manual);
          animator.alpha(1.0F);
          animator.setDuration(150L);
          animator.start();
        }
      };
      BarcodeView barcode = (BarcodeView)view.findViewById(ViewIds.barcode);

      // Each requested format is mapped to its ZXing counterpart, duplicates included; the list is
      // sized to formats because a List is a Collection.
      Collection<com.google.zxing.BarcodeFormat> barcodeFormats = new ArrayList<com.google.zxing.BarcodeFormat>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(formats, 10));
      for (BarcodeFormatType barcodeFormatType : formats) {
        barcodeFormats.add(barcodeFormatType.barcodeFormat);
      }
      barcode.setDecoderFactory(new DefaultDecoderFactory(barcodeFormats));
      // A zero margin fraction leaves no margin around the framing rectangle of the preview.
      barcode.setMarginFraction(0.0D);
      // Touches that reach the root itself are consumed, so they do not fall through to views
      // behind the scanner.
      view.setOnTouchListener(TouchBlocker.INSTANCE);
      Loader loader = (Loader)view.findViewById(ViewIds.loader);
      loader.useModernStyle();
      final ImageView torch = (ImageView)view.findViewById(ViewIds.torch);
      torch.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // The toggle reads torchOn, so that flag must stay in step with what setTorch last
          // applied.
          setTorch(!torchOn);
        }
      });
      final AppCompatTextView titleView = (AppCompatTextView)view.findViewById(ViewIds.scannerTitle);
      titleView.setText(titleRes);
      AppCompatTextView scannerTitle = (AppCompatTextView)view.findViewById(ViewIds.scannerTitle);
      Intrinsics.checkNotNullExpressionValue(scannerTitle, "view.scannerTitle");
      Drawable icon;
      // The optional icon is placed on the right side of the title; null clears any drawable
      // there.
      if (iconRes != null) {
        int resId = iconRes;
        Context ctx = context;
        Intrinsics.checkNotNullParameter(ctx, "context");
        icon = f.c(ctx, resId);
      } else {
        icon = null;
      }

      scannerTitle.setCompoundDrawablesWithIntrinsicBounds((Drawable)null, (Drawable)null, icon, (Drawable)null);
      AppCompatTextView scannerMessage = (AppCompatTextView)view.findViewById(ViewIds.scannerMessage);
      Intrinsics.checkNotNullExpressionValue(scannerMessage, "view.scannerMessage");
      // Each optional message is shown only when its resource is given, and its visibility is set
      // explicitly both ways.
      if (messageRes == null) {
        scannerMessage.setVisibility(View.GONE);
      } else {
        scannerMessage.setVisibility(View.VISIBLE);
        scannerMessage.setText(messageRes);
      }

      ((AppCompatTextView)view.findViewById(ViewIds.permissionTitle)).setText(permissionTitleRes);
      AppCompatTextView permissionMessage = (AppCompatTextView)view.findViewById(ViewIds.permissionMessage);
      Intrinsics.checkNotNullExpressionValue(permissionMessage, "view.permissionMessage");
      if (permissionMessageRes == null) {
        permissionMessage.setVisibility(View.GONE);
      } else {
        permissionMessage.setVisibility(View.VISIBLE);
        permissionMessage.setText(permissionMessageRes);
      }

      // With a manual resource both manual links, one per state, share the same text; without one
      // both are hidden here, and showPermissionState and showScannerState set their visibility
      // again from showManual.
      if (manualRes != null) {
        ((AppCompatTextView)view.findViewById(ViewIds.permissionManual)).setText(manualRes);
        ((AppCompatTextView)view.findViewById(ViewIds.scannerManual)).setText(manualRes);
      } else {
        AppCompatTextView manualView = (AppCompatTextView)view.findViewById(ViewIds.permissionManual);
        Intrinsics.checkNotNullExpressionValue(manualView, "view.permissionManual");
        manualView.setVisibility(View.GONE);
        manualView = (AppCompatTextView)view.findViewById(ViewIds.scannerManual);
        Intrinsics.checkNotNullExpressionValue(manualView, "view.scannerManual");
        manualView.setVisibility(View.GONE);
      }

      AppCompatImageView closeView = (AppCompatImageView)view.findViewById(ViewIds.close);
      Intrinsics.checkNotNullExpressionValue(closeView, "view.close");
      closeButton = f.e(closeView);

      Subscribable.Merger companion = Subscribable.merger;
      // Both manual links, the one in the permission state and the one in the scanner state, feed
      // the single manualButtons field.
      Subscribable[] manualSources = new Subscribable[2];
      AppCompatTextView manualSource = (AppCompatTextView)view.findViewById(ViewIds.permissionManual);
      Intrinsics.checkNotNullExpressionValue(manualSource, "view.permissionManual");
      manualSources[0] = f.e(manualSource);
      manualSource = (AppCompatTextView)view.findViewById(ViewIds.scannerManual);
      Intrinsics.checkNotNullExpressionValue(manualSource, "view.scannerManual");
      manualSources[1] = f.e(manualSource);
      manualButtons = companion.merge(manualSources);
      View settingsView = view.findViewById(ViewIds.settings);
      Intrinsics.checkNotNullExpressionValue(settingsView, "view.settings");
      settingsButton = f.e(settingsView);
      ImageView torchButton = (ImageView)view.findViewById(ViewIds.torch);
      Intrinsics.checkNotNullExpressionValue(torchButton, "view.torch");
      f.e(torchButton);
    }
  }

  /**
   * Stores the listener, replacing any earlier one, cancels a pending fade-in and makes the
   * scanner's manual link transparent, then either starts the scanner state or asks for camera
   * permission.
   */
  public void startScanning(kotlin.jvm.functions.Function1<? super String, Unit> listener) {
    if (listener == null) {
      Intrinsics.checkNotNullParameter(null, "listener");
      throw null;
    } else {
      resultListener = listener;
      view.removeCallbacks(fadeInManualRunnable);
      AppCompatTextView manual = (AppCompatTextView)view.findViewById(ViewIds.scannerManual);
      Intrinsics.checkNotNullExpressionValue(manual, "view.scannerManual");
      manual.setAlpha(0.0F);
      boolean haveCameraPermission = PermissionManager.INSTANCE.hasCameraPermission();
      // With permission, decoding starts at once; otherwise the permission state stays on screen
      // until the request's callback picks a state.
      if (haveCameraPermission) {
        showScannerState();
      } else {
        showPermissionState();
        // Weak reference so a pending camera start does not keep this scanner alive
        WeakReference ref = new WeakReference<Object>(this);
        PermissionManager.INSTANCE.requestCamera(new CameraStartCallback(ref));
      }
    }
  }

  /**
   * Turns the torch icon and hardware off, cancels the pending fade-in, stops decoding and pauses
   * the barcode view, then clears the listener so that late permission callbacks do nothing and
   * resumeScanning throws.
   */
  public void stopScanning() {
    updateTorchIcon(false, DrawableIds.torch_disabled);
    torchOn = false;
    view.removeCallbacks(fadeInManualRunnable);
    BarcodeView barcode = (BarcodeView)view.findViewById(ViewIds.barcode);
    barcode.stopDecoding();
    barcode = (BarcodeView)view.findViewById(ViewIds.barcode);
    barcode.pause();
    resultListener = null;
  }

  /**
   * Arms one more decode with the listener already stored, for use after a result has been
   * handled; before startScanning or after stopScanning it throws IllegalArgumentException.
   */
  public void resumeScanning() {
    if (this.resultListener != null) {
        BarcodeView barcode = (BarcodeView)view.findViewById(ViewIds.barcode);
        Intrinsics.checkNotNullExpressionValue(barcode, "view.barcode");
        // Posted: called from a scan's callback, the barcode view stops decoding once that returns.
        view.post(() -> barcode.decodeSingle((com.journeyapps.barcodescanner.BarcodeCallback)(new ScanResultListener(this))));
    } else {
      throw new IllegalArgumentException("could not repeat scan without listener".toString());
    }
  }

  /**
   * Shows or hides the fade overlay and the loader together; decoding and the torch are left as
   * they are.
   */
  public void showLoading(boolean visible) {
    View fadeView = view.findViewById(ViewIds.fade);
    Intrinsics.checkNotNullExpressionValue(fadeView, "view.fade");
    fadeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    Loader loader = (Loader)view.findViewById(ViewIds.loader);
    Intrinsics.checkNotNullExpressionValue(loader, "view.loader");
    loader.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the permission group instead of the scanner group, with its manual link visible only
   * when showManual is true.
   */
  public final void showPermissionState() {
    View scannerGroup = (Group)view.findViewById(ViewIds.scannerGroup);
    Intrinsics.checkNotNullExpressionValue(scannerGroup, "view.scannerGroup");
    scannerGroup.setVisibility(View.GONE);
    View permissionGroup = (Group)view.findViewById(ViewIds.permissionGroup);
    Intrinsics.checkNotNullExpressionValue(permissionGroup, "view.permissionGroup");
    permissionGroup.setVisibility(View.VISIBLE);
    TextView manualView = (AppCompatTextView)view.findViewById(ViewIds.permissionManual);
    Intrinsics.checkNotNullExpressionValue(manualView, "view.permissionManual");
    manualView.setVisibility(showManual ? View.VISIBLE : View.GONE);
  }

  /**
   * Switches the groups, resumes the barcode view, then attaches a new result listener. With
   * a manual link, the fade-in runs 3000 ms later unless start or stop cancels it.
   */
  public final void showScannerState() {
    View groupView = (Group)view.findViewById(ViewIds.permissionGroup);
    Intrinsics.checkNotNullExpressionValue(groupView, "view.permissionGroup");
    groupView.setVisibility(View.GONE);
    groupView = (Group)view.findViewById(ViewIds.scannerGroup);
    Intrinsics.checkNotNullExpressionValue(groupView, "view.scannerGroup");
    groupView.setVisibility(View.VISIBLE);
    AppCompatTextView manualView = (AppCompatTextView)view.findViewById(ViewIds.scannerManual);
    Intrinsics.checkNotNullExpressionValue(manualView, "view.scannerManual");
    manualView.setVisibility(showManual ? View.VISIBLE : View.GONE);
    ((BarcodeView)view.findViewById(ViewIds.barcode)).resume();
    BarcodeView barcode = (BarcodeView)view.findViewById(ViewIds.barcode);
    Intrinsics.checkNotNullExpressionValue(barcode, "view.barcode");
    // Each call attaches a fresh ScanResultListener; decodeSingle delivers at most one result, so
    // a further scan goes through resumeScanning.
    barcode.decodeSingle((com.journeyapps.barcodescanner.BarcodeCallback)(new ScanResultListener(this)));
    if (showManual) {
      view.postDelayed(fadeInManualRunnable, 3000L);
    }
  }

  /**
   * Updates the icon and the hardware torch together, then records the state for the next toggle:
   * true uses the enabled drawable and false the disabled one.
   */
  public final void setTorch(boolean status) {
    if (status) {
      updateTorchIcon(true, DrawableIds.torch_enabled);
    } else {
      updateTorchIcon(false, DrawableIds.torch_disabled);
    }
    torchOn = status;
  }

  /**
   * Changes the icon and the barcode view's torch but not torchOn; setTorch and stopScanning set
   * the flag themselves.
   */
  public final void updateTorchIcon(boolean enabled, int drawable) {
    ((ImageView)view.findViewById(ViewIds.torch)).setImageResource(drawable);
    ((BarcodeView)view.findViewById(ViewIds.barcode)).setTorch(enabled);
  }

  /**
   * Shared listener whose onTouch returns true, so the view it is set on consumes every touch that
   * reaches it.
   */
  public static final class TouchBlocker implements View.OnTouchListener {

    public static final TouchBlocker INSTANCE = new TouchBlocker();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
      return true;  // consume the event.
    }
  }

  /**
   * Receives the camera permission result while holding the scanner weakly. It does nothing if the
   * scanner has been collected or has no listener, as after stopScanning; otherwise a grant shows
   * the scanner state and a denial keeps the permission state.
   */
  public static final class CameraStartCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final WeakReference ref;

    public CameraStartCallback(WeakReference ref) {
      super(1);
      this.ref = ref;
    }

    @Override
    public Object invoke(Object grantedValue) {
      // The argument must be a Boolean; unboxing a null value would throw.
      boolean granted = (Boolean) grantedValue;
      BarcodeScannerView scanner = (BarcodeScannerView)this.ref.get();
      if (scanner != null && scanner.resultListener != null) {
        Intrinsics.checkNotNullExpressionValue(scanner, "ref.get() ?: return@startCamera");
        if (granted) {
          scanner.showScannerState();
        } else {
          scanner.showPermissionState();
        }
      }

      return Unit.INSTANCE;
    }
  }
}
