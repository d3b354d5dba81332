/*
 * Media kinds; value is the lowercase text used as the compound id prefix.
 */
package app.resources;

public enum MediaType {
  Image("image"),
  Video("video");

  public final String value;

  private MediaType(String value) {
    this.value = value;
  }
}
