/*
 * Shows a fuel station panel: name, address, a divider, a columns caption next to a ColumnList,
 * and either a message or a select-column button. setStation clears the ready station, fills the
 * name and address and passes the station's columns to the ColumnList. setReadyStation makes the
 * message and the button mutually exclusive and installs a SelectColumnClick bound to the station,
 * or EmptyClick when it is cleared. onContentMeasured stacks the views and branches on
 * readyStation for the bottom part, so any readyStation change needs a fresh measure pass. An
 * optional listener is held only through a weak reference.
 */
package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.ui.util.ViewUtilsKt;
import app.Dimens;
import app.ui.util.FontType;
import core.mobile.base.app.view.ordered.EmptyClick;
import core.mobile.base.app.view.ordered.SelectColumnClick;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Station;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.InternalContent;

import java.lang.ref.WeakReference;

public final class FuelingView extends InternalContent {
  public final FontText nameText;
  public final FontText addressText;
  public final FontText emptyText;
  public final View divider;
  public final FontText columnsText;
  public final ColumnList columnList;
  public final FontText selectText;

  public final boolean headersNeverTinted2;
  /**
   * Defaults to false; it is reported through getCloseScrollOnTouchEvent.
   */
  public boolean closeScrollOnTouchEvent2;
  public Station readyStation;
  public final WeakReference<Listener> listenerRef;

  public final Station getReadyStation() {
    return this.readyStation;
  }

  /**
   * Also rebinds the button's click handler, so a stale station cannot stay attached to it after
   * the value changes.
   */
  public final void setReadyStation(Station value) {
    this.readyStation = value;
    ViewUtilsKt.setVisible(this.emptyText, value == null);
    ViewUtilsKt.setVisible(this.selectText, value != null);
    if (value != null) {
      ViewUtilsKt.setClickHandler(this.selectText, new SelectColumnClick(this, value));
    } else {
      ViewUtilsKt.setClickHandler(this.selectText, EmptyClick.INSTANCE);
    }
  }

  /**
   * The station must be non-null, since its fields are read directly. Resetting readyStation first
   * hides the select button until a new ready station is set.
   */
  public void setStation(Station station) {
    this.setReadyStation(null);
    TextView textView = this.nameText;
    String text = station.name;
    if (text == null) {
      // Missing name or address fields show as empty text.
      text = "";
    }

    textView.setText(text);
    textView = this.addressText;
    text = station.address;
    if (text == null) {
      text = "";
    }

    textView.setText(text);
    this.columnList.setColumns(station.columns);
  }

  @Override
  public boolean getHeadersNeverTinted() {
    return this.headersNeverTinted2;
  }

  @Override
  public boolean getCloseScrollOnTouchEvent() {
    return this.closeScrollOnTouchEvent2;
  }

  @Override
  public void onContentMeasured(int width, int height) {
    ViewUtilsKt.measureWrap(this.nameText);
    ViewUtilsKt.setPosition(this.nameText, (int) Dimens.dpToPx(19.13), (int) Dimens.dpToPx(16));
    ViewUtilsKt.measureWrap(this.addressText);
    ViewUtilsKt.setPosition(this.addressText,
            (int) Dimens.dpToPx(24), this.nameText.getBottom() + (int) Dimens.dpToPx(15));
    this.divider
            .measure(ViewUtilsKt.percentSpec(50, (float) width), ViewUtilsKt.exactSpec(Dimens.dpToPx(1)));
    ViewUtilsKt.setPosition(this.divider, (int) Dimens.dpToPx(24),
            this.addressText.getBottom() + (int) Dimens.dpToPx(13));
    this.columnsText.measure(ViewUtilsKt.UNSPECIFIED_SPEC,
            ViewUtilsKt.exactSpec(Dimens.dpToPx(36)));
    ViewUtilsKt.setPosition(this.columnsText, (int) Dimens.dpToPx(24),
            this.divider.getBottom() + (int) Dimens.dpToPx(14));
    // ColumnList.onContentMeasured is called directly rather than measure. It uses the first
    // argument as its measured width and ignores the second, so its height is always its 26dp row
    // height.
    this.columnList.onContentMeasured(
            ViewUtilsKt.percentSpec(6, (float) width - Dimens.dpToPx(48) - this.columnsText
                    .getMeasuredWidth()), ViewUtilsKt.UNSPECIFIED_SPEC);
    // The list starts 6dp right of the caption and 10dp below the divider, 4dp above the caption's
    // 14dp, so their rows line up against the caption's 36dp height.
    ViewUtilsKt.setPosition(this.columnList,
            this.columnsText.getRight() + (int) Dimens.dpToPx(6),
            this.divider.getBottom() + (int) Dimens.dpToPx(10));
    // Without a ready station, the full-width 75dp message sits 22dp under the column list and
    // ends the view. Otherwise the select button is placed under the caption, and the view ends
    // 24dp below the button.
    if (this.readyStation == null) {
      this.emptyText.measure(ViewUtilsKt.exactSpec(width),
              ViewUtilsKt.exactSpec(Dimens.dpToPx(75)));
      ViewUtilsKt.setPosition(this.emptyText,
              0, this.columnList.getBottom() + (int) Dimens.dpToPx(22));
      this.setMeasuredDimension(width, this.emptyText.getBottom());
    } else {
      this.selectText.measure(ViewUtilsKt.percentSpec(44, (float) width),
              ViewUtilsKt.exactSpec(Dimens.dpToPx(61)));
      ViewUtilsKt.setPosition(this.selectText, (int) Dimens.dpToPx(22),
              this.columnsText.getBottom() + (int) Dimens.dpToPx(3));
      this.setMeasuredDimension(width,
              this.selectText.getBottom() + (int) Dimens.dpToPx(24));
    }

  }

  public FuelingView(Context context, AttributeSet attrs) {
    // Mask 4 drops the listener, so this constructor keeps attrs and leaves listenerRef holding
    // null.
    this(context, attrs, null, 4);
  }

  // Bit 2 of the mask drops attrs, bit 4 drops the listener.
  public FuelingView(Context context, AttributeSet attrs, Listener listener, int mask) {
    super(context, (mask & 2) != 0 ? null : attrs);
    this.listenerRef = new WeakReference<>((mask & 4) != 0 ? null : listener);
    FontText fontText = new FontText(context, null);
    fontText.setFontSize(22);
    fontText.setFont(FontType.MEDIUM);
    fontText.setTextColor(ViewUtilsKt.getColor(context, R.color.black));
    this.nameText = fontText;
    fontText = new FontText(context, null);
    fontText.setFontSize(14);
    fontText.setFont(FontType.REGULAR);
    fontText.setTextColor(Color.parseColor("#202020"));
    this.addressText = fontText;
    fontText = new FontText(context, null);
    fontText.setFontSize(14);
    fontText.setFont(FontType.REGULAR);
    fontText.setText(R.string.fuel_station_far);
    fontText.setTextColor(Color.parseColor("#7F000000"));
    fontText.setBackgroundColor(Color.parseColor("#ADF2F2F2"));
    fontText.setGravity(17);
    this.emptyText = fontText;
    View view = new View(context);
    view.setBackgroundColor(Color.parseColor("#DEDEDE"));
    this.divider = view;
    fontText = new FontText(context, null);
    fontText.setFontSize(14);
    fontText.setFont(FontType.REGULAR);
    fontText.setText(R.string.fuel_station_columns);
    fontText.setTextColor(Color.parseColor("#202020"));
    this.columnsText = fontText;
    this.columnList = new ColumnList(context, null);
    fontText = new FontText(context, null);
    fontText.setFontSize(17);
    fontText.setFont(FontType.REGULAR);
    fontText.setText(R.string.fuel_station_select_column);
    fontText.setTextColor(ViewUtilsKt.getColor(context, android.R.color.white));
    fontText.setBackgroundResource(R.drawable.select_column);
    fontText.setGravity(17);
    this.selectText = fontText;
    this.headersNeverTinted2 = true;
    // Called after emptyText and selectText are created, because it changes their visibility and
    // click handler. It starts the view in the no-station state.
    this.setReadyStation(null);
    this.addView(this.nameText);
    this.addView(this.addressText);
    this.addView(this.emptyText);
    this.addView(this.divider);
    this.addView(this.columnsText);
    this.addView(this.columnList);
    this.addView(this.selectText);
  }

  /**
   * Static accessor for the weak listener reference; get() returns null when no listener was
   * given.
   */
  public static final WeakReference getListenerRef(FuelingView view) {
    return view.listenerRef;
  }

  public interface Listener {
  }
}
