/*
 * Implements MapPanel.PanelViewProvider with no overrides, keeping the interface's defaults.
 */
package app.map.panel;

public final class DefaultCallbacks implements MapPanel.PanelViewProvider {
}
