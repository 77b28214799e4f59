package callbacks

/** The app's handler for taps on the map, carried to the remote map by maps.view.TapHandlerStub. */
interface TapHandler
