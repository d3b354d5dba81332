/*
 * Declares no members; its nested Builder is also empty.
 */
package com.yandex.strannik.api;

public interface PassportVisualProperties {

  interface Builder {

  }

}
