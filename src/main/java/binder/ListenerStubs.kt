/*
 * Local Binder bases for map listeners. ListenerStub is both a Binder and an IInterface, and each
 * empty abstract subclass gives one kind of listener its own type, so a stub of one kind can't be
 * passed where another is expected.
 */
package binder

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * A listener the app hands to the remote map, as the local end of its Binder: the bases of the
 * stubs in maps.view, one for each kind of listener.
 */
open class ListenerStub : Binder(), IInterface {
    /**
     * Returning this makes the stub its own binder, so handing it across the process boundary
     * sends this very object's Binder.
     */
    override fun asBinder(): IBinder = this
}

abstract class CameraStubABase : ListenerStub()
abstract class CameraStubBBase : ListenerStub()
abstract class CameraStubCBase : ListenerStub()
abstract class CameraStubDBase : ListenerStub()
abstract class StubFBase : ListenerStub()
abstract class TapHandlerStubBase : ListenerStub()
abstract class MarkerListenerStubBase : ListenerStub()
abstract class PolylineListenerStubBase : ListenerStub()
abstract class StubLBase : ListenerStub()
abstract class StubMBase : ListenerStub()
abstract class StubNBase : ListenerStub()
abstract class DragListenerStubBase : ListenerStub()
abstract class StubPBase : ListenerStub()
abstract class StubQBase : ListenerStub()
abstract class StubRBase : ListenerStub()
abstract class SnapshotListenerStubBase : ListenerStub()
abstract class StubTBase : ListenerStub()
abstract class StubUBase : ListenerStub()
abstract class StubVBase : ListenerStub()
abstract class StubWBase : ListenerStub()
abstract class StubXBase : ListenerStub()
abstract class StubYBase : ListenerStub()
abstract class StubZBase : ListenerStub()
