/*
 * Wraps another audio source in a native echo-cancelling source. The constructor builds the native
 * object around the wrapped source's handle, and subscriptions go to that object.
 * appendCancellationBuffer feeds it audio to cancel. Destroying this handle also destroys the
 * wrapped source.
 */
package ru.yandex.speechkit;

import java.nio.ByteBuffer;

import ru.yandex.speechkit.internal.SKLog;

public final class EchoCancellingAudioSource extends NativeAudioSource {

    public EchoCancellingAudioSource(AudioSourceWrapper audioSource) {
        super(audioSource);
        // The wrapped source's native handle must already exist here, because the new native
        // object is created from it.
        setNativeHandle(native_Create(getAudioSource().getNativeHandle()));
    }

    @Override
    public void destroyHandle(long handle) {
        native_Destroy(handle);
        // This native object is destroyed first, and the wrapped source only after it.
        getAudioSource().destroy();
    }

    @Override
    public void subscribe(long listenerHandle) {
        native_Subscribe(getNativeHandle(), listenerHandle);
    }

    @Override
    public void unsubscribe(long listenerHandle) {
        native_Unsubsribe(getNativeHandle(), listenerHandle);
    }

    private native long native_Create(long sourceHandle);

    private native void native_Destroy(long handle);

    private native void native_Subscribe(long handle, long listenerHandle);

    private native void native_Unsubsribe(long handle, long listenerHandle);

    private native void native_AppendCancellationBuffer(long handle, int channelCount, int sampleRate, int sampleSize, ByteBuffer buffer);

    public void appendCancellationBuffer(SoundInfo info, ByteBuffer buffer) throws Exception {
        // A heap buffer throws an exception, while unsupported sound info below only logs and
        // returns.
        if (!buffer.isDirect()) {
            throw new Exception("Direct buffer is accepted only");
        }
        // Only one channel, sample size 2 and PCM pass. For example, two channels, or a sample
        // size of 1, logs an error and drops the buffer without throwing.
        if (info.getChannelCount() != 1 || info.getSampleSize() != 2 || !info.getFormat().equals(SoundFormat.PCM)) {
            SKLog.e("Failed to append cancellation buffer with sound info: " + info);
            return;
        }
        native_AppendCancellationBuffer(
                getNativeHandle(),
                info.getChannelCount(),
                info.getSampleRate(),
                info.getSampleSize(),
                buffer
        );
    }
}
