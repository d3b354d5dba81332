package com.yandex.mobile.drive.dialog;

import a.b.i.e.a.m_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioFocusManager;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;

import app.ViewIds;
import com.carsharing.mobile.app.ui.DefaultOnDone;
import com.carsharing.mobile.app.ui.IntroExtractorsFactory;
import com.carsharing.mobile.app.ui.IntroFinishRunnable;
import com.carsharing.mobile.app.ui.IntroPlayerListener;
import com.carsharing.mobile.app.ui.IntroRenderersFactory;
import com.carsharing.mobile.app.ui.RawDataSourceFactory;
import app.ui.util.ViewUtilsKt;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.TextStore;
import com.yandex.mobile.drive.view.main.VelarView;

import java.io.EOFException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Intro dialog that plays the Velar video and hosts the Velar view
 */

public final class VelarIntro extends CommonDialog implements VelarView.Callback {

    public final J       player;
    public final VelarView velarView;
    public final Function0<Unit> onDone;
    public final Runnable finishRunnable;
    public HashMap viewCache;

    public VelarIntro(Context context, AttributeSet attrs) {
        // 12 sets bits 4 and 8, so velar is null and the default onDone is used. Bit 2 is clear,
        // so attrs is kept.
        this(context, attrs, null, null, 12);
    }

    // Bits of defaults: 2 - no attrs, 4 - no velar, 8 - default onDone callback
    public VelarIntro(Context context,
          AttributeSet attrs, TextStore.Velar velar, Function0 onDone, int defaults) {
        // A set bit always wins over the passed argument. For example, defaults 6 gives null attrs
        // and null velar even if both were supplied.
        super(context, (defaults & 2) != 0 ? null : attrs);
        TextStore.Velar velarValue = (defaults & 4) != 0 ? null : velar;
        Function0 onDoneValue;
        if ((defaults & 8) != 0) {
            onDoneValue = DefaultOnDone.INSTANCE;
        } else {
            onDoneValue = onDone;
        }
        // Anything thrown during setup is rethrown unchanged through sneakyThrow, so the
        // constructor needs no throws clause.
        try {
            this.onDone = onDoneValue;
            IntroRenderersFactory renderersFactory = new IntroRenderersFactory(context);
            d_2 trackSelector = new d_2();
            g_2 loadControl = new g_2();
            Looper looper = y.a();
            com.google.android.exoplayer2.analytics.AnalyticsCollector.Factory analyticsFactory = new com.google.android.exoplayer2.analytics.AnalyticsCollector.Factory();
            com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter = m_2.d();
            this.player = new J(context, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsFactory, looper);
            Context applicationContext = context.getApplicationContext();
            // VelarView starts hidden. It is added as a child only after the player is prepared.
            VelarView view = new VelarView(applicationContext, null, velarValue, this, 2);
            ViewUtilsKt.setVisible(view, false);
            this.velarView = view;
            this.finishRunnable = new IntroFinishRunnable(this);
            // The layout must be inflated before findCachedView. Otherwise the lookup returns null
            // and setPlayer fails.
            LayoutInflater.from(context).inflate(R.layout.view_player, this);
            PlayerView playerView = (PlayerView) findCachedView(ViewIds.playerView);
            playerView.setPlayer(this.player);

            // Open the raw video resource
            p dataSource = new p(context);
            Uri uri = Uri.parse("rawresource:///" + R.raw.velar);
            h_2 dataSpec = new h_2(uri, 0L, 0L, -1L, null, 0);
            try {
                dataSource.f = dataSpec.a_5;
                // Only the rawresource scheme is accepted; any other scheme aborts construction.
                if (!TextUtils.equals("rawresource", dataSource.f.getScheme())) {
                    throw new p.a_2("URI must use scheme rawresource");
                }
                int resourceId;
                int index;
                try {
                    // A non-numeric last segment fails here, before any listener has been
                    // notified.
                    resourceId = Integer.parseInt(dataSource.f.getLastPathSegment());
                    index = 0;
                } catch (NumberFormatException e) {
                    throw new p.a_2("Resource identifier must be an integer.");
                }
                // Listeners are notified twice with the same dataSpec: once before the file is
                // opened and once after the source is marked open.
                for (; index < dataSource.c_4; index++) {
                    Object listener = dataSource.b.get(index);
                    boolean isNetwork = dataSource.a;
                    ((k_2) listener).b(dataSource, dataSpec, isNetwork);
                }
                dataSource.g = dataSource.e.openRawResourceFd(resourceId);
                FileDescriptor fileDescriptor = dataSource.g.getFileDescriptor();
                dataSource.h = new FileInputStream(fileDescriptor);
                // The first skip moves to the resource's offset inside the packaged file. The
                // second skips to the requested start, and a short skip means the data ends early.
                dataSource.h.skip(dataSource.g.getStartOffset());
                if (dataSource.h.skip(dataSpec.e) < dataSpec.e) {
                    throw new EOFException();
                }
                long requestedLength = dataSpec.f;
                long unset = -1L;
                // The requested length is used if set. Otherwise the file length minus the start
                // position is used, or -1 if the file length is unknown. For example, a 5000-byte
                // file read from start 1000 gives 3000.
                if (requestedLength != -1L) {
                    dataSource.i = requestedLength;
                } else {
                    long fileLength = dataSource.g.getLength();
                    dataSource.i = fileLength != -1L ? fileLength - dataSpec.e : unset;
                }
            } catch (IOException e) {
                // I/O failures are wrapped in the data source's own exception type.
                throw new p.a_2(e);
            }
            // The source is marked open only after every step above has succeeded.
            dataSource.j = true;
            dataSource.d = dataSpec;
            for (int index = 0; index < dataSource.c_4; index++) {
                Object listener = dataSource.b.get(index);
                boolean isNetwork = dataSource.a;
                ((k_2) listener).c(dataSource, dataSpec, isNetwork);
            }
            long openedLength = dataSource.i;

            // Prepare the player with a media source over the opened resource
            J exoPlayer = this.player;
            RawDataSourceFactory dataSourceFactory = new RawDataSourceFactory(dataSource);
            com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy errorPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
            IntroExtractorsFactory extractorsFactory = IntroExtractorsFactory.INSTANCE;
            m_2.c(true);
            Uri sourceUri = dataSource.f;
            // 1048576 is 1024 × 1024.
            com.google.android.exoplayer2.upstream.TransferListener mediaSource = new com.google.android.exoplayer2.upstream.RawResourceDataSource(sourceUri, dataSourceFactory, extractorsFactory, errorPolicy, null, 1048576, null, null);
            exoPlayer.t();
            r previousSource = exoPlayer.v;
            // Any source set earlier is detached from analytics before the new one replaces it.
            if (previousSource != null) {
                com.google.android.exoplayer2.analytics.AnalyticsCollector analytics = exoPlayer.m;
                ((com.google.android.exoplayer2.upstream.TransferListener) previousSource).a(analytics);
                exoPlayer.m.h();
            }
            exoPlayer.v = mediaSource;
            Handler handler = exoPlayer.d;
            com.google.android.exoplayer2.analytics.AnalyticsCollector analytics = exoPlayer.m;
            mediaSource.b.a(handler, analytics);
            e_2 audioFocus = exoPlayer.n;
            boolean playWhenReady = exoPlayer.d();
            // The result is 1 when audioFocus.a_5 is null, -1 when not playing, and otherwise the
            // value of audioFocus.a().
            int playerCommand = audioFocus.a_5 == null ? 1 : playWhenReady ? audioFocus.a() : -1;
            exoPlayer.a(exoPlayer.d(), playerCommand);
            com.google.android.exoplayer2.ExoPlayerImpl playerImpl = exoPlayer.c_4;
            playerImpl.s = null;
            playerImpl.u = 0;
            playerImpl.v = 0;
            playerImpl.w = 0L;
            r.a_2 periodId;
            r.a_2 loadingPeriodId = periodId = playerImpl.t.a(playerImpl.n, playerImpl.a_5);
            L timeline = L.a_5;
            B trackGroups = B.a;
            com.google.android.exoplayer2.trackselection.TrackSelectorResult selectorResult = playerImpl.b;
            // -9223372036854775807 equals Long.MIN_VALUE + 1.
            com.google.android.exoplayer2.PlaybackInfo playbackInfo = new com.google.android.exoplayer2.PlaybackInfo(timeline, null, periodId, 0L, -9223372036854775807L, 2, false, trackGroups, selectorResult, loadingPeriodId, 0L, 0L, 0L);
            playerImpl.p = true;
            playerImpl.o++;
            playerImpl.f.g.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            playerImpl.a(playbackInfo, false, 4, 1, false, false);

            // VelarView is added after the inflated player layout, so it draws over it.
            this.addView(this.velarView);
            this.player.a(new IntroPlayerListener(this));
            J startedPlayer = this.player;
            startedPlayer.b(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Static accessors for helper classes
    public static final J getPlayer(VelarIntro intro) {
        return intro.player;
    }

    public static final Runnable getFinishRunnable(VelarIntro intro) {
        return intro.finishRunnable;
    }

    public static final VelarView getVelarView(VelarIntro intro) {
        return intro.velarView;
    }

    /**
     * The cache is created lazily. A missing id is stored as null and treated as a miss, so it is
     * looked up again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            cached = findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onDone() {
        // Release the player before closing the dialog
        J exoPlayer = this.player;
        e_2 audioFocus = exoPlayer.n;
        if (audioFocus.a_5 != null) {
            audioFocus.a(true);
        }
        exoPlayer.c_4.s();
        exoPlayer.s();
        Surface surface = exoPlayer.o;
        if (surface != null) {
            if (exoPlayer.p) {
                surface.release();
            }
            // The surface reference is cleared whether or not it was released.
            exoPlayer.o = null;
        }
        r mediaSource = exoPlayer.v;
        if (mediaSource != null) {
            com.google.android.exoplayer2.analytics.AnalyticsCollector analytics = exoPlayer.m;
            ((com.google.android.exoplayer2.upstream.TransferListener) mediaSource).a(analytics);
            exoPlayer.v = null;
        }
        com.google.android.exoplayer2.upstream.BandwidthMeter bandwidthMeter = exoPlayer.l;
        com.google.android.exoplayer2.analytics.AnalyticsCollector analytics = exoPlayer.m;
        ((k_2) bandwidthMeter).f.a(analytics);
        exoPlayer.w = Collections.emptyList();
        ViewUtilsKt.fadeOut(this, onDone);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Every change in window focus is forwarded to the player, both gaining and losing.
        super.onWindowFocusChanged(hasFocus);
        J exoPlayer = this.player;
        exoPlayer.b(hasFocus);
    }

    /**
     * The unchecked cast is erased, so the original throwable, checked or not, is thrown without
     * wrapping. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
