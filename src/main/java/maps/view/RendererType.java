/*
 * Names two renderer choices, LEGACY and LATEST, carrying no data.
 */
package maps.view;

public enum RendererType {
    LEGACY,
    LATEST
}
