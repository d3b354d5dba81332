/*
 * Front and back values, kept in the sides list of LicenseUpload.
 */
package app.resources;

public enum Side {
  Front,
  Back;
}
