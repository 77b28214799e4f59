/*
 * Empty marker interfaces, one for each kind of map event, each matched by a stub type in
 * maps.view.
 */
package listeners

/** The app's listeners for the map's events, each carried to the remote map by a stub in maps.view. */
interface MapListener

interface PointListener

interface DragListener

interface MarkerListener

interface PolylineListener

interface SnapshotListener
