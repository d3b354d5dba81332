/*
 * Contract for the about screen with an empty nested Listener type, which AboutActions implements.
 */
package d.a.a.a.a.about;

public interface AboutCallbacks {

  interface Listener {
  }
}
