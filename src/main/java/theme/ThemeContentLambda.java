/*
 * Restart callback that Compose invokes to run AppTheme.ThemeContent again with the darkTheme,
 * content and flags captured from the previous call.
 */
package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeContentLambda extends Lambda implements Function2 {

	public final boolean darkTheme;
	public final Function2 content;
	public final int changedFlags;
	public final int defaultFlags;

	public ThemeContentLambda(boolean darkTheme, Function2 content, int changedFlags, int defaultFlags) {
		super(2);
		this.darkTheme = darkTheme;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		Composer composer = (Composer) composerObj;
		((Number) changedObj).intValue();

		// Bit 0 is set on the stored changed flags before updateChangedFlags; defaultFlags are
		// passed on unchanged.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		// With bit 0 set, ThemeContent keeps the captured darkTheme instead of reading the
		// configuration again.
		AppTheme.ThemeContent(this.darkTheme, this.content, composer, updatedFlags, this.defaultFlags);

		return Unit.INSTANCE;
	}
}
