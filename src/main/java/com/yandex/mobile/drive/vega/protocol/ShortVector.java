/*
 * Exposes a native vector of shorts as a java.util.List. AbstractList builds its iterator, equals,
 * hashCode and subList on the get, set, add, remove, removeRange and size overrides here, and each
 * of these boxes or unboxes and forwards to a JNI call through nativePtr. The add, remove and
 * removeRange overrides bump modCount, so AbstractList iterators fail fast after those changes.
 * Native memory is freed by release() rather than close(), and only when ownsNative is set.
 */
package com.yandex.mobile.drive.vega.protocol;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ShortVector extends AbstractList<Short> implements RandomAccess {
  public transient long nativePtr;
  public transient boolean ownsNative;

  public ShortVector(long ptr, boolean owns) {
    ownsNative = owns;
    nativePtr = ptr;
  }

  public static long getPointer(final ShortVector value) {
    // Null becomes pointer 0 so it can be passed to JNI.
    return value == null ? 0 : value.nativePtr;
  }

  public ShortVector() {
    this(VegaProtocolJNI.new_ShortVector__SWIG_0(), true);
  }

  @Override
  public Short get(int index) {
    return Short.valueOf(doGet(index));
  }

  @Override
  public Short set(int index, Short element) {
    // Unboxing a null element throws NullPointerException before any native call is made.
    return Short.valueOf(doSet(index, element.shortValue()));
  }

  @Override
  public boolean add(Short element) {
    // Counted before the native call, so any AbstractList iterator opened earlier fails on its
    // next step.
    ++modCount;
    doAdd(element);
    return true;
  }

  @Override
  public void add(int index, Short element) {
    ++modCount;
    doAdd(index, element.shortValue());
  }

  @Override
  public Short remove(int index) {
    ++modCount;
    return Short.valueOf(doRemove(index));
  }

  @Override
  public void removeRange(int start, int end) {
    ++modCount;
    doRemoveRange(start, end);
  }

  @Override
  public int size() {
    return doSize();
  }

  public boolean isEmpty() {
    return VegaProtocolJNI.ShortVector_isEmpty(nativePtr, this);
  }

  public void clear() {
    VegaProtocolJNI.ShortVector_clear(nativePtr, this);
  }

  public final void doAdd(short value) {
    VegaProtocolJNI.ShortVector_doAdd__SWIG_0(nativePtr, this, value);
  }

  public final void doAdd(int index, short value) {
    VegaProtocolJNI.ShortVector_doAdd__SWIG_1(nativePtr, this, index, value);
  }

  public final short doRemove(int index) {
    return VegaProtocolJNI.ShortVector_doRemove(nativePtr, this, index);
  }

  public final short doGet(int index) {
    return VegaProtocolJNI.ShortVector_doGet(nativePtr, this, index);
  }

  public final short doSet(int index, short value) {
    return VegaProtocolJNI.ShortVector_doSet(nativePtr, this, index, value);
  }

  public final int doSize() {
    return VegaProtocolJNI.ShortVector_doSize(nativePtr, this);
  }

  public final void doRemoveRange(int start, int end) {
    VegaProtocolJNI.ShortVector_doRemoveRange(nativePtr, this, start, end);
  }

  /**
   * Repeated calls do nothing once nativePtr is 0, so a finalize() after an explicit release() has
   * no effect.
   */
  public synchronized void release() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        VegaProtocolJNI.delete_ShortVector(nativePtr);
      }

      nativePtr = 0;
    }
  }

  public void finalize() {
    release();
  }
}
