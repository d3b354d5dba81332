package com.yandex.mobile.drive.view.ordered;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import core.android.app.helpers.StringFormatter;
import core.mobile.base.app.DensityUtils;
import core.mobile.base.app.extensions.FontType;
import core.mobile.base.app.extensions.ViewUtils;
import core.mobile.base.app.view.ordered.EmptyClick;
import core.mobile.base.app.view.ordered.SelectColumnClick;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Station;
import com.yandex.mobile.drive.view.FontText;
import com.yandex.mobile.drive.view.main.InternalContent;

import java.lang.ref.WeakReference;

/**
 * Station card: name, address, divider, and the column list. Below them is either the "station
 * far" message or the select-column button, depending on readyStation.
 */
public final class FuelingView extends InternalContent {
  public final FontText nameText;
  public final FontText addressText;
  public final FontText emptyText;
  public final View divider;
  public final FontText columnsText;
  public final ColumnList columnList;
  public final FontText selectText;

  public final boolean headersNeverTinted2;
  public boolean closeScrollOnTouchEvent2;
  public Station readyStation;
  public final WeakReference<Listener> listenerRef;

  public final Station getReadyStation() {
    return this.readyStation;
  }

  /**
   * Exactly one of emptyText and selectText is visible. A null value replaces the click handler
   * with EmptyClick, so an earlier station can no longer be selected.
   */
  public final void setReadyStation(Station value) {
    this.readyStation = value;
    ViewUtils.setVisible(this.emptyText, value == null);
    ViewUtils.setVisible(this.selectText, value != null);
    if (value != null) {
      ViewUtils.setClickHandler(this.selectText, new SelectColumnClick(this, value));
    } else {
      ViewUtils.setClickHandler(this.selectText, EmptyClick.INSTANCE);
    }
  }

  /**
   * Clears readyStation first, so a ready state from a previous station never carries over.
   * station must be non-null; a null name or address is shown as empty text.
   */
  public void setStation(Station station) {
    this.setReadyStation(null);
    TextView textView = this.nameText;
    String text = station.name;
    if (text == null) {
      text = "";
    }

    textView.setText(text);
    textView = this.addressText;
    text = station.address;
    if (text == null) {
      text = "";
    }

    textView.setText(text);
    // ColumnList skips rebinding when the new list equals the current one.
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
    ViewUtils.measureWrap(this.nameText);
    ViewUtils.setPosition(this.nameText, (int) DensityUtils.dpToPx(19.13), (int) DensityUtils.dpToPx(16));
    ViewUtils.measureWrap(this.addressText);
    ViewUtils.setPosition(this.addressText,
            (int) DensityUtils.dpToPx(24), this.nameText.getBottom() + (int) DensityUtils.dpToPx(15));
    this.divider
            .measure(StringFormatter.percentSpec(50, (float) width), ViewUtils.exactSpec(DensityUtils.dpToPx(1)));
    ViewUtils.setPosition(this.divider, (int) DensityUtils.dpToPx(24),
            this.addressText.getBottom() + (int) DensityUtils.dpToPx(13));
    this.columnsText.measure(ViewUtils.UNSPECIFIED_SPEC,
            ViewUtils.exactSpec(DensityUtils.dpToPx(36)));
    ViewUtils.setPosition(this.columnsText, (int) DensityUtils.dpToPx(24),
            this.divider.getBottom() + (int) DensityUtils.dpToPx(14));
    this.columnList.onContentMeasured(
            StringFormatter.percentSpec(6, (float) width - DensityUtils.dpToPx(48) - this.columnsText
                    .getMeasuredWidth()), ViewUtils.UNSPECIFIED_SPEC);
    ViewUtils.setPosition(this.columnList,
            this.columnsText.getRight() + (int) DensityUtils.dpToPx(6),
            this.divider.getBottom() + (int) DensityUtils.dpToPx(10));
    // The layout branches on readyStation. The message is full width and 75dp tall under the
    // column list; the button is placed 3dp under the columns caption instead.
    if (this.readyStation == null) {
      this.emptyText.measure(ViewUtils.exactSpec(width),
              ViewUtils.exactSpec(DensityUtils.dpToPx(75)));
      ViewUtils.setPosition(this.emptyText,
              0, this.columnList.getBottom() + (int) DensityUtils.dpToPx(22));
      this.setMeasuredDimension(width, this.emptyText.getBottom());
    } else {
      this.selectText.measure(StringFormatter.percentSpec(44, (float) width),
              ViewUtils.exactSpec(DensityUtils.dpToPx(61)));
      ViewUtils.setPosition(this.selectText, (int) DensityUtils.dpToPx(22),
              this.columnsText.getBottom() + (int) DensityUtils.dpToPx(3));
      this.setMeasuredDimension(width,
              this.selectText.getBottom() + (int) DensityUtils.dpToPx(24));
    }

  }

  public FuelingView(Context context, AttributeSet attrs) {
    // Mask 4 drops the listener; attrs are kept.
    this(context, attrs, null, 4);
  }

  // Bit 2 of the mask drops attrs, bit 4 drops the listener.
  public FuelingView(Context context, AttributeSet attrs, Listener listener, int mask) {
    super(context, (mask & 2) != 0 ? null : attrs);
    // Held weakly, so the view does not keep the listener alive; getListenerRef can yield null.
    this.listenerRef = new WeakReference<>((mask & 4) != 0 ? null : listener);
    FontText fontText = new FontText(context, null);
    fontText.setFontSize(22);
    fontText.setFont(FontType.MEDIUM);
    fontText.setTextColor(ViewUtils.getColor(context, R.color.black));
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
    // The alpha byte 7F makes this text half-transparent black.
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
    fontText.setTextColor(ViewUtils.getColor(context, R.color.white));
    fontText.setBackgroundResource(R.drawable.select_column);
    fontText.setGravity(17);
    this.selectText = fontText;
    this.headersNeverTinted2 = true;
    // Sets the initial state before the views are added: the message is shown and the button is
    // hidden with no station to select.
    this.setReadyStation(null);
    this.addView(this.nameText);
    this.addView(this.addressText);
    this.addView(this.emptyText);
    this.addView(this.divider);
    this.addView(this.columnsText);
    this.addView(this.columnList);
    this.addView(this.selectText);
  }

  public static final WeakReference getListenerRef(FuelingView view) {
    return view.listenerRef;
  }

  public interface Listener {
  }
}
