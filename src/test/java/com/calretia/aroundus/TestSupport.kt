package com.calretia.aroundus

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import org.robolectric.Robolectric
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import placesapi.PlacesApiServer
import java.time.Duration

/** The places API stand-in, started once per test JVM. */
val places: PlacesApiServer by lazy { PlacesApiServer.start() }

/**
 * Robolectric does not install the manifest's content providers (the SDKs' start-up providers):
 * installs them as Android does when the app starts.
 */
fun installManifestProviders() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
    // A manifest without providers gives a null array, and nothing is installed.
    for (provider in info.providers.orEmpty()) {
        // setupContentProvider creates the class named in the manifest, calls its onCreate and
        // registers it under the authority.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
    }
}

/** Before MainActivity starts: the places stand-in runs, the providers are installed, no API client yet. */
fun prepareStart() {
    // Reading the lazy property starts the server on first use.
    places
    installManifestProviders()
    // Clears a client that an earlier test in this JVM may have set.
    ApiClient.instance = null
}

/**
 * Runs the main looper until [done] holds, or fails after [timeoutMs]. Robolectric draws no frames, and Compose lays
 * out (and composes lazy lists' items) as it draws: the Compose roots are laid out by hand before each check.
 */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        composeRoots().forEach { it.measureAndLayoutForTest() }
        if (done()) return
        // The deadline is checked after done(), so a condition that holds at the deadline still
        // passes. Past the deadline, check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        // Advances the main looper's clock by one 16 ms frame and runs whatever falls due. The
        // real sleep lets background threads deliver answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** Runs the main looper for [ms] so that late answers would have arrived. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    // Unlike waitUntil, this always runs for the full time and lays nothing out.
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
}

/** The Compose roots of every window on screen (the activity's and its dialogs'). */
fun composeRoots(): List<RootForTest> {
    fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    // Covers every window added through the window manager, so the Compose roots of dialogs are
    // found too.
    return WindowManagerGlobal.getInstance().viewRootNames.flatMap {
        roots(WindowManagerGlobal.getInstance().getRootView(it))
    }
}

/** Every semantics node on screen, unmerged. */
fun semanticsNodes(): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    // Lists nodes root first. The tree is unmerged, so texts often sit on the children of the
    // nodes that hold click actions.
    return composeRoots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts on screen, in tree order. */
fun screenTexts(): List<String> =
    semanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the first clickable node that holds [text] or has it as content description, or is it. */
fun clickOn(text: String) {
    val nodes = semanticsNodes()
    fun labels(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    fun holds(n: SemanticsNode): Boolean = text in labels(n) || n.children.any { holds(it) }
    // Takes the first match in tree order, and holds searches the whole subtree; SheetTest's tap
    // instead takes the last match and looks only one level down.
    val node = nodes.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it) }
        ?: error("no clickable '$text' in ${screenTexts()}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
