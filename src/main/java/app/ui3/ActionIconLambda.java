/*
 * Packs many small two-argument functions into one Function2 whose invoke switches on contentId.
 * Ids 0 to 11 cast the arguments to a Composer and a change mask and call render, which draws a
 * text label, an icon, or nothing for id 4; six of the vector icons are built from path commands
 * on first use and kept in static fields shared by every instance. Ids 12 and 13 return the
 * position held by a camera or marker state. Ids 14 to 22 take an accumulator and a coroutine
 * context element and join them into a string, merge contexts through foldContext, count, compare,
 * or pass the accumulator through.
 */
package app.ui3;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ThreadContextElement;

/**
 * Several small two-argument lambdas merged into one class; {@link #contentId} selects which one runs.
 */
public final class ActionIconLambda extends Lambda implements Function2 {
  /**
   * One shared instance per id; ids 0 to 11 draw through render when invoked with a Composer and a
   * change mask.
   */
  public static final ActionIconLambda LocationDisabledContent = new ActionIconLambda(0);
  public static final ActionIconLambda BackIconContent = new ActionIconLambda(1);
  public static final ActionIconLambda CloseIconContent = new ActionIconLambda(2);
  public static final ActionIconLambda MoreIconContent = new ActionIconLambda(3);
  public static final ActionIconLambda EmptyContent = new ActionIconLambda(4);
  public static final ActionIconLambda DirectionsIconContent = new ActionIconLambda(5);
  public static final ActionIconLambda OpenInBrowserIconContent = new ActionIconLambda(6);
  public static final ActionIconLambda ShareIconContent = new ActionIconLambda(7);
  public static final ActionIconLambda ShadowedCloseIconContent = new ActionIconLambda(8);
  public static final ActionIconLambda DownloadIconContent = new ActionIconLambda(9);
  public static final ActionIconLambda SmallBackIconContent = new ActionIconLambda(10);
  public static final ActionIconLambda MyLocationIconContent = new ActionIconLambda(11);
  /**
   * These two take a SaverScope and a map state; the constants after them take an accumulator and
   * a coroutine context element.
   */
  public static final ActionIconLambda CameraPositionSaver = new ActionIconLambda(12);
  public static final ActionIconLambda MarkerPositionSaver = new ActionIconLambda(13);
  public static final ActionIconLambda ContextElementJoiner = new ActionIconLambda(14);
  public static final ActionIconLambda ContextPlusFold = new ActionIconLambda(15);
  public static final ActionIconLambda ContextElementFold = new ActionIconLambda(16);
  public static final ActionIconLambda BooleanPassThrough = new ActionIconLambda(17);
  public static final ActionIconLambda EqualityCheck = new ActionIconLambda(18);
  public static final ActionIconLambda ElementCounter = new ActionIconLambda(19);
  public static final ActionIconLambda AccumulatorPassThrough = new ActionIconLambda(20);
  public static final ActionIconLambda NullResultFold = new ActionIconLambda(21);
  public static final ActionIconLambda ThreadStatePassThrough = new ActionIconLambda(22);
  /**
   * Picks the branch in both invoke and render. Only 0 to 22 have their own invoke branches and
   * larger ids fall to invoke's default; any id of 11 or more that reaches render draws the
   * location icon.
   */
  public final int contentId;

  /**
   * Material's Filled.MoreVert, Directions, OpenInBrowser, Share, Download and MyLocation icons,
   * built from their paths on first use.
   */
  private static ImageVector moreVertIcon, directionsIcon, openInBrowserIcon, shareIcon, downloadIcon, myLocationIcon;
  /** Their paths' fill type, Compose's DefaultFillType (NonZero), read once. */
  private static final int DefaultFillType = JavaComposeCalls.getDefaultFillType();

  /**
   * Arity 2 is passed to Lambda to match the two parameters of invoke.
   */
  public ActionIconLambda(int id) {
    super(2);
    contentId = id;
  }

  /**
   * Reached only from ids 15 and 16. Id 15 merges the element into acc as below; any other id
   * returns acc.plus(element).
   */
  public final CoroutineContext foldContext(CoroutineContext.Element element, CoroutineContext acc) {
    // Starts as the element alone, which case 15 returns unchanged when removing the element's key
    // leaves nothing behind.
    CoroutineContext result = element;
    switch (this.contentId) {
      case 15:
        {
          // Both arguments are checked by name before they are used.
          app.ui3.JavaComposeCalls.notNullParameter("acc", acc);
          app.ui3.JavaComposeCalls.notNullParameter("element", element);
          // minusKey is called with the element's key. If that yields the shared empty value kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
          // the element alone is the result.
          CoroutineContext removed = acc.minusKey(element.getKey());
          EmptyCoroutineContext empty = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
          if (removed != empty) {
            ContinuationInterceptor.Key interceptorKey = kotlin.coroutines.ContinuationInterceptor.Key;
            // Looked up after the element's key is gone, so if the element is itself the
            // interceptor this finds null and the element still ends up outermost in the pair
            // below.
            ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
            // With nothing stored under kotlin.coroutines.ContinuationInterceptor.Key, the element is paired directly with the
            // remainder.
            if (interceptor == null) {
              // The element goes on the right: with removed holding A, the result is
              // CombinedContext(A, element).
              result = new CombinedContext(removed, element);
            } else {
              // keep the interceptor as the outermost element
              CoroutineContext left = removed.minusKey(interceptorKey);
              // Example: if left is X, the result is CombinedContext(CombinedContext(X, element), I). If left is the empty
              // value, the result is CombinedContext(element, I).
              result = left == empty
                  ? new CombinedContext(element, interceptor)
                  : new CombinedContext(new CombinedContext(left, element), interceptor);
            }
          }
          // Every path of case 15 ends here with the element alone, a two-part pair, or a chain
          // with the interceptor outermost.
          return result;
        }
      default:
        // From invoke this branch serves id 16, leaving the whole merge to CoroutineContext.plus.
        return acc.plus(element);
    }
  }

  /** The layer of ids 8 and 9: clipped to a circle, with a shadow of elevation 8. */
  private static Unit shadowedCircle(GraphicsLayerScope layer) {
    layer.setShadowElevation(8.0F);
    layer.setShape(RoundedCornerShapeKt.getCircleShape());
    layer.setClip(true);
    // Returns Unit so the method reference matches the Function1 over GraphicsLayerScope that
    // graphicsLayer expects.
    return Unit.INSTANCE;
  }

  /**
   * Draws this instance's content into the current composition. changed is read only for the skip
   * check; ids 0 to 10 have their own branches and every other id takes the default, which draws
   * the location icon.
   */
  public final void render(Composer composer, int changed) {
    // Empty modifier that ids 2, 8, 9, 10 and the default extend; the other branches pass null in
    // its place.
    Modifier.Companion modifier = Modifier.Companion;
    switch (contentId) {
      case 0:
        // Drawing is skipped only when changed masked with 0xb equals 2 and getSkipping() holds; then skipToGroupEnd()
        // runs and the branch returns. Every other combination draws. Each branch repeats this
        // check.
        if ((changed & 0xb) == 2) {
          Composer composerImpl = (Composer) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Shows the location_disabled string resource as white text; the nulls and zeros fill the
        // remaining text parameters.
        JavaComposeCalls.Text(app.ui3.JavaComposeCalls.stringResource(com.calretia.aroundus.R.string.location_disabled, composer), null, app.ui3.JavaComposeCalls.White, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        return;
      case 1:
        if ((changed & 0xb) == 2) {
          Composer composerImpl = (Composer) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Back arrow described by the back string, with no modifier and a white tint.
        JavaComposeCalls.Icon(JavaComposeCalls.getArrowBack(), app.ui3.JavaComposeCalls.stringResource(com.calretia.aroundus.R.string.back, composer), null, app.ui3.JavaComposeCalls.White, composer, 3072,
            4);
        return;
      case 2:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // The description comes from the close string resource, where id 8 draws the same icon
          // with the literal "Close".
          ImageVector icon = JavaComposeCalls.getClose();
          String label = app.ui3.JavaComposeCalls.stringResource(com.calretia.aroundus.R.string.close, composer);
          long tint = app.ui3.JavaComposeCalls.White;
          // The modifier clips to RoundedCornerShape(24) before painting the black background, so
          // the background is confined to the rounded outline; painting first and clipping after
          // would leave square corners.
          JavaComposeCalls.Icon(icon, label,
              JavaComposeCalls.background(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(24)), app.ui3.JavaComposeCalls.Black),
              tint, composer, 3072, 0);
          return;
        }
      case 3:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Built on the first render and stored in app.ui3.ActionIconLambda.moreVertIcon, so later renders reuse the icon
          // instead of rebuilding the path.
          ImageVector icon = app.ui3.ActionIconLambda.moreVertIcon;
          if (icon == null) {
            // All path points built below lie between 0 and 24 on both axes.
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            // Black is only the stored path fill; the Icon call below passes its own tint.
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // Three dots of radius 2: the first starts at (12, 8), curves through (14, 6), (12, 4)
            // and (10, 6) and closes at (12, 8), centred on (12, 6); the next two repeat the same
            // four curves around (12, 12) and (12, 18).
            path.moveTo(12.0F, 8.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.close();
            path.moveTo(12.0F, 10.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            path.moveTo(12.0F, 16.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
            path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            // The path nodes, fill type and fill are added to the builder before build() turns it
            // into the ImageVector.
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            icon = builder.build();
            // Later renders read this field and skip the build; if two renders both find null,
            // each builds its own copy and the last write stays.
            app.ui3.ActionIconLambda.moreVertIcon = icon;
          }
          // Described by the more string resource, with no modifier and a white tint.
          JavaComposeCalls.Icon(icon, app.ui3.JavaComposeCalls.stringResource(com.calretia.aroundus.R.string.more, composer), null, app.ui3.JavaComposeCalls.White, composer, 3072, 4);
          return;
        }
      case 4:
        // Id 4 draws nothing. It only runs the skip check and returns whether or not skipToGroupEnd() was
        // called.
        if ((changed & 0xb) == 2) {
          Composer composerImpl = (Composer) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
          }
        }
        return;
      case 5:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Built once and cached in app.ui3.ActionIconLambda.directionsIcon, like id 3. The description is a literal string
          // here, not a resource.
          ImageVector icon = app.ui3.ActionIconLambda.directionsIcon;
          if (icon == null) {
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.Directions", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // Rounded diamond: four straight edges meet at rounded corners around (12, 2), (2,
            // 12), (12, 22) and (22, 12), and the last curveTo returns to the start at (21.41,
            // 10.59).
            path.moveTo(21.41F, 10.59F);
            path.lineToRelative(-7.99F, -8.0F);
            path.curveToRelative(-0.78F, -0.78F, -2.05F, -0.78F, -2.83F, 0.0F);
            path.lineToRelative(-8.01F, 8.0F);
            path.curveToRelative(-0.78F, 0.78F, -0.78F, 2.05F, 0.0F, 2.83F);
            path.lineToRelative(8.01F, 8.0F);
            path.curveToRelative(0.78F, 0.78F, 2.05F, 0.78F, 2.83F, 0.0F);
            path.lineToRelative(7.99F, -8.0F);
            path.curveTo(22.2F, 12.63F, 22.2F, 11.37F, 21.41F, 10.59F);
            path.close();
            // Bent arrow inside the diamond: a 2-wide stem rises from y 15 to y 11 between x 8 and
            // 10, rounds to (9, 10), runs right to x 13.5, and the head spans y 7.5 to 14.5 with
            // its tip at (17, 11).
            path.moveTo(13.5F, 14.5F);
            path.verticalLineTo(12.0F);
            path.horizontalLineTo(10.0F);
            path.verticalLineToRelative(3.0F);
            path.horizontalLineTo(8.0F);
            path.verticalLineToRelative(-4.0F);
            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.horizontalLineToRelative(4.5F);
            path.verticalLineTo(7.5F);
            path.lineTo(17.0F, 11.0F);
            path.lineTo(13.5F, 14.5F);
            path.close();
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            icon = builder.build();
            app.ui3.ActionIconLambda.directionsIcon = icon;
          }
          JavaComposeCalls.Icon(icon, "Open in Maps/Waze", null, app.ui3.JavaComposeCalls.White, composer, 3120, 4);
          return;
        }
      case 6:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Cached in app.ui3.ActionIconLambda.openInBrowserIcon after the first build.
          ImageVector icon = app.ui3.ActionIconLambda.openInBrowserIcon;
          if (icon == null) {
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.OpenInBrowser", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // Frame: the outer edge runs around x 3 to 21 and y 4 to 20 with rounded corners, the
            // inner edge around x 5 to 19 and y 8 to 18, leaving a thicker top bar, and the bottom
            // is open between x 9 and 15.
            path.moveTo(19.0F, 4.0F);
            path.lineTo(5.0F, 4.0F);
            path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(12.0F);
            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(4.0F);
            path.verticalLineToRelative(-2.0F);
            path.lineTo(5.0F, 18.0F);
            path.lineTo(5.0F, 8.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(10.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(4.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 6.0F);
            path.curveToRelative(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
            path.close();
            // Up arrow: tip at (12, 10), head from x 8 to 16 at y 14, and a stem from x 11 to 13
            // down to y 20 that passes through the frame's bottom opening.
            path.moveTo(12.0F, 10.0F);
            path.lineToRelative(-4.0F, 4.0F);
            path.horizontalLineToRelative(3.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-6.0F);
            path.horizontalLineToRelative(3.0F);
            path.lineToRelative(-4.0F, -4.0F);
            path.close();
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            icon = builder.build();
            app.ui3.ActionIconLambda.openInBrowserIcon = icon;
          }
          JavaComposeCalls.Icon(icon, "Open in browser", null, app.ui3.JavaComposeCalls.White, composer, 3120, 4);
          return;
        }
      case 7:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Cached in app.ui3.ActionIconLambda.shareIcon after the first build.
          ImageVector icon = app.ui3.ActionIconLambda.shareIcon;
          if (icon == null) {
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // One outline of three round nodes, centred near (18, 5) and (6, 12) with radius 3 and
            // near (18, 19) with radius 2.92, joined by two bars from the left node to each right
            // node.
            path.moveTo(18.0F, 16.08F);
            path.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.lineTo(8.91F, 12.7F);
            path.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
            path.lineToRelative(7.05F, -4.11F);
            path.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
            path.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
            path.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.lineTo(8.04F, 9.81F);
            path.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
            path.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.lineToRelative(7.12F, 4.16F);
            path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.curveToRelative(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
            path.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
            path.close();
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            icon = builder.build();
            app.ui3.ActionIconLambda.shareIcon = icon;
          }
          JavaComposeCalls.Icon(icon, "Share", null, app.ui3.JavaComposeCalls.White, composer, 3120, 4);
          return;
        }
      case 8:
        if ((changed & 0xb) == 2) {
          Composer composerImpl = (Composer) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Ids 8 and 9 pass the same graphicsLayer modifier arguments. Changing only one leaves the two
        // icons styled differently.
        JavaComposeCalls.Icon(JavaComposeCalls.getClose(), "Close",
            GraphicsLayerModifierKt.graphicsLayer(modifier, ActionIconLambda::shadowedCircle),
            app.ui3.JavaComposeCalls.White, composer, 3120, 0);
        return;
      case 9:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Same lazy cache as the other vector icons, kept in downloadIcon.
          ImageVector icon = app.ui3.ActionIconLambda.downloadIcon;
          if (icon == null) {
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // Bottom bar: a rectangle from (5, 18) to (19, 20).
            path.moveTo(5.0F, 20.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineTo(5.0F);
            path.verticalLineTo(20.0F);
            path.close();
            // Down arrow: stem from x 9 to 15 between y 3 and 9, head from x 5 to 19 at y 9, tip
            // at (12, 16).
            path.moveTo(19.0F, 9.0F);
            path.horizontalLineToRelative(-4.0F);
            path.verticalLineTo(3.0F);
            path.horizontalLineTo(9.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineTo(5.0F);
            path.lineToRelative(7.0F, 7.0F);
            path.lineTo(19.0F, 9.0F);
            path.close();
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            // The chained assignment stores the built icon in app.ui3.ActionIconLambda.downloadIcon and in the local in one
            // step.
            icon = app.ui3.ActionIconLambda.downloadIcon = builder.build();
          }
          JavaComposeCalls.Icon(icon, "Download",
              GraphicsLayerModifierKt.graphicsLayer(modifier, ActionIconLambda::shadowedCircle),
              app.ui3.JavaComposeCalls.White, composer, 3120, 0);
          return;
        }
      case 10:
        if ((changed & 0xb) == 2) {
          Composer composerImpl = (Composer) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // No content description and tint 0L. Id 1 draws the same icon with the back string and
        // app.ui3.JavaComposeCalls.White.
        JavaComposeCalls.Icon(JavaComposeCalls.getArrowBack(), null, JavaComposeCalls.size(modifier, 24), 0L, composer, 432, 8);
        return;
      default:
        {
          if ((changed & 0xb) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Cached in ActionIconLambda.myLocationIcon. The tint here is app.ui3.JavaComposeCalls.Black, where the other icons use app.ui3.JavaComposeCalls.White.
          ImageVector icon = app.ui3.ActionIconLambda.myLocationIcon;
          if (icon == null) {
            ImageVector.Builder builder = JavaComposeCalls.Builder("Filled.MyLocation", 24.0F, 24.0F, 24.0F, 24.0F);
            int fillType = DefaultFillType;
            SolidColor fill = JavaComposeCalls.SolidColor(app.ui3.JavaComposeCalls.Black);
            PathBuilder path = new PathBuilder();
            // Centre dot: four curves around (12, 12) through (8, 12), (12, 16) and (16, 12),
            // radius 4.
            path.moveTo(12.0F, 8.0F);
            path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
            path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
            path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
            path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
            path.close();
            // Outer ring with four ticks: arcs join points about 9 from the centre, and 2-wide
            // ticks reach out to 1 and 23 on each axis.
            path.moveTo(20.94F, 11.0F);
            path.curveToRelative(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
            path.lineTo(13.0F, 1.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineToRelative(2.06F);
            path.curveTo(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
            path.lineTo(1.0F, 11.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(2.06F);
            path.curveToRelative(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
            path.lineTo(11.0F, 23.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(-2.06F);
            path.curveToRelative(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
            path.lineTo(23.0F, 13.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineToRelative(-2.06F);
            path.close();
            // Inner edge of the ring: a circle of radius 7 around (12, 12), from (12, 19) through
            // (5, 12), (12, 5) and (19, 12).
            path.moveTo(12.0F, 19.0F);
            path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
            path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F);
            path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
            path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
            path.close();
            JavaComposeCalls.addPath(builder, path.getNodes(), fillType, fill);
            icon = builder.build();
            app.ui3.ActionIconLambda.myLocationIcon = icon;
          }
          // Described by the location_content_description resource and sized with the same 24
          // modifier as id 10.
          JavaComposeCalls.Icon(icon, app.ui3.JavaComposeCalls.stringResource(com.calretia.aroundus.R.string.location_content_description, composer),
              JavaComposeCalls.size(modifier, 24), app.ui3.JavaComposeCalls.Black, composer, 3456, 0);
          return;
        }
    }
  }

  /**
   * Ids 0 to 11 expect a Composer and a Number and return the unit value. The casts throw
   * ClassCastException for other argument types.
   */
  @Override
  public final Object invoke(Object first, Object second) {
    // Ids 0 to 11 return this single Unit value after render.
    Unit unit = kotlin.Unit.INSTANCE;
    int id = this.contentId;
    // Read only by id 14, where 1 marks an empty accumulator.
    int trueFlag = 1;
    switch (id) {
      // Each of ids 0 to 11 takes the same path: second is unboxed with intValue() and passed to
      // render as changed, and render's own switch chooses what to draw.
      case 0:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 1:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 2:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 3:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 4:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 5:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 6:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 7:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 8:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 9:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 10:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 11:
        render((Composer) first, ((Number) second).intValue());
        return unit;
      case 12:
        {
          // The casts run before the checks, so an argument of the wrong type throws
          // ClassCastException first; the scope is checked but never used.
          SaverScope scope = (SaverScope) first;
          CameraPositionState state = (CameraPositionState) second;
          app.ui3.JavaComposeCalls.notNullParameter("$this$Saver", scope);
          app.ui3.JavaComposeCalls.notNullParameter("it", state);
          // Returns the camera position held in state.position.
          return (CameraPosition) state.getPosition();
        }
      case 13:
        {
          // Same shape as id 12, for a marker state.
          SaverScope scope = (SaverScope) first;
          MarkerState state = (MarkerState) second;
          app.ui3.JavaComposeCalls.notNullParameter("$this$Saver", scope);
          app.ui3.JavaComposeCalls.notNullParameter("it", state);
          // Returns the LatLng held in state.position.
          return (LatLng) state.getPosition();
        }
      case 14:
        {
          String acc = (String) first;
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          app.ui3.JavaComposeCalls.notNullParameter("acc", acc);
          app.ui3.JavaComposeCalls.notNullParameter("element", element);
          // The first element gives its own text and later ones are appended after a comma and
          // space: folding X then Y from "" gives "X", then "X, Y".
          return (acc.length() != 0 ? 0 : trueFlag) != 0 ? element.toString() : acc + ", " + element;
        }
      case 15:
        {
          CoroutineContext acc = (CoroutineContext) first;
          // With id 15, foldContext takes its merge branch and keeps any interceptor outermost.
          return foldContext((CoroutineContext.Element) second, acc);
        }
      case 16:
        {
          CoroutineContext acc = (CoroutineContext) first;
          // Same call as id 15, but with this id foldContext returns acc.plus(element).
          return foldContext((CoroutineContext.Element) second, acc);
        }
      case 17:
        {
          // Ignores the element and returns the flag unchanged. The cast of second still throws if it
          // is not a CoroutineContext.Element.
          boolean booleanValue = (Boolean) first;
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          return booleanValue;
        }
      case 18:
        // Null-safe equality: true when both are null, false when only first is null, otherwise
        // first.equals(second), boxed as a Boolean.
        return Intrinsics.areEqual(first, second);
      case 19:
        {
          int intValue = ((Number) first).intValue();
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          // Counts elements: folding three elements from 0 gives 1, 2, then 3; Integer.MAX_VALUE
          // plus 1 wraps to Integer.MIN_VALUE.
          return intValue + 1;
        }
      case 20:
        {
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          // Returns the accumulator unchanged, whatever its type; only the cast of second can
          // throw.
          return first;
        }
      case 21:
        {
          // Always yields null once the cast of first succeeds. The element is cast but never used.
          ThreadContextElement<?> found = (ThreadContextElement<?>) first;
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          return null;
        }
      // Id 22 and any id above it return the ThreadState state unchanged.
      // (ThreadState, of kotlinx.coroutines.internal, is not visible outside its package.)
      default:
        {
          Object state = first;
          CoroutineContext.Element element = (CoroutineContext.Element) second;
          return state;
        }
    }
  }
}
