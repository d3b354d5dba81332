package com.yandex.datasync;

public final class R {
    public static final class styleable {
        public static final int[] PlatformView = {
                R.attr.movable, R.attr.noninteractive, R.attr.renderDebug, R.attr.vulkanEnabled
        };
        public static final int PlatformView_movable = 0;
        public static final int PlatformView_noninteractive = 1;
        public static final int PlatformView_renderDebug = 2;
        public static final int PlatformView_vulkanEnabled = 3;
    }

    public static final class attr {
        public static final int movable = 0x7f0401ac;
        public static final int noninteractive = 0x7f0401b3;
        public static final int renderDebug = 0x7f04020a;
        public static final int vulkanEnabled = 0x7f0402b2;
    }
}
