/*
 * Two-value tag stored in SweepEvent.role: Subject or Clip.
 */
package sweep;

public enum PolygonRole {
    Subject,
    Clip
}
