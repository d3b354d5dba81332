/*
 * Shows one chat action inside a FrameLayout, either as tappable text or as a centered loader.
 * setAction fills or hides the text and picks a camera icon for action types that ask for a
 * document photo. setState chooses which of the action wrapper and the loader is visible. A click
 * on the text passes the current action to onClick. findCachedView looks up each child view once
 * and keeps it in viewCache.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.chats.dao.ChatActionDto;

import app.ViewIds;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Actions extends FrameLayout {
    public final Loader loader;
    /**
     * Created on first use; maps a view id to the view found for it.
     */
    public HashMap viewCache;
    public ChatActionDto action;
    public State state;
    public Function1<? super ChatActionDto, Unit> onClick;

    /**
     * Modes that setState reads to decide visibilities.
     */
    public enum State {
        Actions,
        Load,
        None,
    }

    public Actions(Context context) {
        this(context, null);
    }

    public Actions(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The loader is created in code and added before the layout is inflated, so it is drawn
        // beneath the inflated views.
        this.loader = new Loader(context);
        this.state = State.None;
        this.onClick = DefaultClickListener.INSTANCE;
        setClipToPadding(false);
        setClipChildren(false);
        // The loader sits centered.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.loader.setVisibility(View.VISIBLE);
        this.loader.setColor(f.b(context, R.color.colorPrimary));
        addView(this.loader, layoutParams);
        // Inflates view_action into this frame; the text and wrapper ids looked up later must come
        // from this layout.
        LayoutInflater.from(context).inflate(R.layout.view_action, this, true);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.text);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "text");
        // Only clicks on the text are forwarded, not clicks on the whole frame; with no action
        // set, nothing is called.
        ViewUtilsKt.setOnClick(appCompatTextView, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ChatActionDto action = Actions.this.getAction();
                if (action != null) {
                    Actions.this.getOnClick().invoke(action);
                }
                return Unit.INSTANCE;
            }
        });
        // Starts with no action, which hides the text until setAction receives one.
        setAction(null);
    }

    /**
     * Reuses a child found earlier for the same id. For example, the first call for text runs
     * findViewById and stores the result, and later calls read it from the map. A missed lookup
     * stores null, so the next call finds null and searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final ChatActionDto getAction() {
        return this.action;
    }

    public final Function1<ChatActionDto, Unit> getOnClick() {
        return (Function1<ChatActionDto, Unit>) this.onClick;
    }

    /**
     * Null is rejected by throwing, so this setter never stores null.
     */
    public final void setOnClick(Function1<? super ChatActionDto, Unit> function1) {
        if (function1 != null) {
            this.onClick = function1;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final State getState() {
        return this.state;
    }

    /**
     * A null state throws before anything changes; otherwise the field and both visibilities are
     * updated together.
     */
    public final void setState(State state) {
        if (state != null) {
            this.state = state;
            FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.wrapper);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "wrapper");
            // Only Actions shows the wrapper and only Load shows the loader; None hides both.
            frameLayout.setVisibility(state == State.Actions ? View.VISIBLE : View.GONE);
            this.loader.setVisibility(state == State.Load ? View.VISIBLE : View.GONE);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "value");
        throw null;
    }

    /**
     * Stores the action before touching the views so the click handler sees it. Null hides the
     * text and leaves its icon and content as they were.
     */
    public final void setAction(ChatActionDto chatActionDto) {
        this.action = chatActionDto;
        if (chatActionDto != null) {
            // Actions that ask for a document photo get a camera icon.
            String type = chatActionDto.type;
            // Example: type passport_selfie gets the camera icon, while any other type or a null
            // type gets none. A resource id of 0 clears the start drawable.
            boolean isPhoto = type != null
                    && (Intrinsics.areEqual(type, "license") || Intrinsics.areEqual(type, "license_front")
                    || Intrinsics.areEqual(type, "license_back") || Intrinsics.areEqual(type, "passport")
                    || Intrinsics.areEqual(type, "passport_registration")
                    || Intrinsics.areEqual(type, "passport_biographical")
                    || Intrinsics.areEqual(type, "passport_selfie"));
            ((AppCompatTextView) findCachedView(ViewIds.text)).setCompoundDrawablesRelativeWithIntrinsicBounds(isPhoto ? R.drawable.ic_camera_simple : 0, 0, 0, 0);
            AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.text);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "text");
            appCompatTextView.setText(chatActionDto.text);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.text);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "text");
            appCompatTextView2.setVisibility(View.VISIBLE);
            return;
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(ViewIds.text);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "text");
        appCompatTextView3.setVisibility(View.GONE);
    }
}
