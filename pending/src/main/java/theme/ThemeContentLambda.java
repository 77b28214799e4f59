package theme;

import composition.ComposerHandle;

import functions.TwoArgFunction;

import lambdas.ChangedFlags;
import lambdas.LambdaBase;

import result.UnitResult;

/**
 * Restart body for ThemeContent: it replays the call with the arguments captured when the group
 * ended.
 */
public final class ThemeContentLambda extends LambdaBase implements TwoArgFunction {

	public final boolean darkTheme;
	public final TwoArgFunction content;
	public final int changedFlags;
	public final int defaultFlags;

	public ThemeContentLambda(boolean darkTheme, TwoArgFunction content, int changedFlags, int defaultFlags) {
		super(2);
		this.darkTheme = darkTheme;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object any1, Object any2) {
		ComposerHandle composer = (ComposerHandle) any1;
		((Number) any2).intValue();

		// Bit 0 is set on the stored changed flags before ChangedFlags.update; defaultFlags are
		// passed on unchanged.
		int updatedFlags = ChangedFlags.update(this.changedFlags | 1);
		AppTheme.ThemeContent(this.darkTheme, this.content, composer, updatedFlags, this.defaultFlags);

		return UnitResult.VALUE;
	}
}
