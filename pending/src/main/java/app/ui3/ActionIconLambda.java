package app.ui3;

import a1.r0_2;

import ad.w_2;

import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import da.d1_2;

import e1.j0_2;

import g0.l1_2;
import g0.n4_2;

import j0.a0_2;
import j0.w1_2;

import kb.l2_2;

/**
 * Several small two-argument lambdas merged into one class; {@link #contentId} selects which one runs.
 */
public final class ActionIconLambda extends lc.k_2 implements kc.e_2 {
  /**
   * Each constant's id picks its branch in both invoke and render. Renumbering a constant without
   * moving its case runs a different lambda.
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
  public final int contentId;

  public ActionIconLambda(int id) {
    super(2);
    contentId = id;
  }

  /**
   * Reached only from ids 15 and 16. Id 15 merges the element into acc as below; any other id
   * returns acc.z(element).
   */
  public final cc.i_2 foldContext(cc.g_2 element, cc.i_2 acc) {
    cc.i_2 result = element;
    switch (this.contentId) {
      case 15:
        {
          b8.d_2.s("acc", acc);
          b8.d_2.s("element", element);
          // g is called with the element's key. If that yields the shared empty value cc.j_2.z,
          // the element alone is the result.
          cc.i_2 removed = acc.g(element.getKey());
          cc.j_2 empty = cc.j_2.z;
          if (removed != empty) {
            m6.g_2 interceptorKey = m6.g_2.B;
            cc.f_2 interceptor = (cc.f_2) removed.m(interceptorKey);
            // With nothing stored under m6.g_2.B, the element is paired directly with the
            // remainder.
            if (interceptor == null) {
              result = new cc.d_2(element, removed);
            } else {
              // keep the interceptor as the outermost element
              cc.i_2 left = removed.g(interceptorKey);
              // Example: if left is X, the result is d(I, d(element, X)). If left is the empty
              // value, the result is d(I, element).
              result = left == empty
                  ? new cc.d_2(interceptor, element)
                  : new cc.d_2(interceptor, new cc.d_2(element, left));
            }
          }
          return result;
        }
      default:
        return acc.z(element);
    }
  }

  /**
   * Draws the text or icon for ids 0 to 11. Id 11 and any id without its own case fall through to
   * the last branch.
   */
  public final void render(j0.i_2 composer, int changed) {
    v0.i_2 modifier = v0.i_2.c;
    switch (contentId) {
      case 0:
        // Drawing is skipped only when changed masked with 0xb equals 2 and C() holds; then Y()
        // runs and the branch returns. Every other combination draws. Each branch repeats this
        // check.
        if ((changed & 0xb) == 2) {
          a0_2 composerImpl = (a0_2) composer;
          if (composerImpl.C()) {
            composerImpl.Y();
            return;
          }
        }
        n4_2.b(lc.j_2.t0(com.calretia.aroundus.R.string.location_disabled, composer), null, a1.t_2.d, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        return;
      case 1:
        if ((changed & 0xb) == 2) {
          a0_2 composerImpl = (a0_2) composer;
          if (composerImpl.C()) {
            composerImpl.Y();
            return;
          }
        }
        l1_2.b(m3_2.j(), lc.j_2.t0(com.calretia.aroundus.R.string.back, composer), null, a1.t_2.d, composer, 3072,
            4);
        return;
      case 2:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          e1.f_2 icon = d1_2.c();
          String label = lc.j_2.t0(com.calretia.aroundus.R.string.close, composer);
          long tint = a1.t_2.d;
          l1_2.b(icon, label,
              androidx.compose.foundation.a_2.e(androidx.compose.ui.draw.a_2.b(modifier, c0.g_2.a(24)), a1.t_2.b),
              tint, composer, 3072, 0);
          return;
        }
      case 3:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          // Built on the first render and stored in i6.l_2.c, so later renders reuse the icon
          // instead of rebuilding the path.
          e1.f_2 icon = i6.l_2.c;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.MoreVert", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(12.0F, 8.0F);
            path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.m(-0.9F, -2.0F, -2.0F, -2.0F);
            path.m(-2.0F, 0.9F, -2.0F, 2.0F);
            path.m(0.9F, 2.0F, 2.0F, 2.0F);
            path.b();
            path.l(12.0F, 10.0F);
            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.m(0.9F, 2.0F, 2.0F, 2.0F);
            path.m(2.0F, -0.9F, 2.0F, -2.0F);
            path.m(-0.9F, -2.0F, -2.0F, -2.0F);
            path.b();
            path.l(12.0F, 16.0F);
            path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.m(0.9F, 2.0F, 2.0F, 2.0F);
            path.m(2.0F, -0.9F, 2.0F, -2.0F);
            path.m(-0.9F, -2.0F, -2.0F, -2.0F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            icon = builder.d();
            i6.l_2.c = icon;
          }
          l1_2.b(icon, lc.j_2.t0(com.calretia.aroundus.R.string.more, composer), null, a1.t_2.d, composer, 3072, 4);
          return;
        }
      case 4:
        // Id 4 draws nothing. It only runs the skip check and returns whether or not Y() was
        // called.
        if ((changed & 0xb) == 2) {
          a0_2 composerImpl = (a0_2) composer;
          if (composerImpl.C()) {
            composerImpl.Y();
          }
        }
        return;
      case 5:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          // Built once and cached in e6.d_2.d, like id 3. The description is a literal string
          // here, not a resource.
          e1.f_2 icon = e6.d_2.d;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.Directions", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(21.41F, 10.59F);
            path.k(-7.99F, -8.0F);
            path.d(-0.78F, -0.78F, -2.05F, -0.78F, -2.83F, 0.0F);
            path.k(-8.01F, 8.0F);
            path.d(-0.78F, 0.78F, -0.78F, 2.05F, 0.0F, 2.83F);
            path.k(8.01F, 8.0F);
            path.d(0.78F, 0.78F, 2.05F, 0.78F, 2.83F, 0.0F);
            path.k(7.99F, -8.0F);
            path.c(22.2F, 12.63F, 22.2F, 11.37F, 21.41F, 10.59F);
            path.b();
            path.l(13.5F, 14.5F);
            path.o(12.0F);
            path.h(10.0F);
            path.p(3.0F);
            path.h(8.0F);
            path.p(-4.0F);
            path.d(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            path.i(4.5F);
            path.o(7.5F);
            path.j(17.0F, 11.0F);
            path.j(13.5F, 14.5F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            icon = builder.d();
            e6.d_2.d = icon;
          }
          l1_2.b(icon, "Open in Maps/Waze", null, a1.t_2.d, composer, 3120, 4);
          return;
        }
      case 6:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          // Cached in k6.l_2.b after the first build.
          e1.f_2 icon = k6.l_2.b;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.OpenInBrowser", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(19.0F, 4.0F);
            path.j(5.0F, 4.0F);
            path.d(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.p(12.0F);
            path.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
            path.i(4.0F);
            path.p(-2.0F);
            path.j(5.0F, 18.0F);
            path.j(5.0F, 8.0F);
            path.i(14.0F);
            path.p(10.0F);
            path.i(-4.0F);
            path.p(2.0F);
            path.i(4.0F);
            path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.j(21.0F, 6.0F);
            path.d(0.0F, -1.1F, -0.89F, -2.0F, -2.0F, -2.0F);
            path.b();
            path.l(12.0F, 10.0F);
            path.k(-4.0F, 4.0F);
            path.i(3.0F);
            path.p(6.0F);
            path.i(2.0F);
            path.p(-6.0F);
            path.i(3.0F);
            path.k(-4.0F, -4.0F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            icon = builder.d();
            k6.l_2.b = icon;
          }
          l1_2.b(icon, "Open in browser", null, a1.t_2.d, composer, 3120, 4);
          return;
        }
      case 7:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          // Cached in lc.i_2.c after the first build.
          e1.f_2 icon = lc.i_2.c;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(18.0F, 16.08F);
            path.d(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
            path.j(8.91F, 12.7F);
            path.d(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
            path.m(-0.04F, -0.47F, -0.09F, -0.7F);
            path.k(7.05F, -4.11F);
            path.d(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
            path.d(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
            path.m(-1.34F, -3.0F, -3.0F, -3.0F);
            path.m(-3.0F, 1.34F, -3.0F, 3.0F);
            path.d(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
            path.j(8.04F, 9.81F);
            path.c(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
            path.d(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
            path.m(1.34F, 3.0F, 3.0F, 3.0F);
            path.d(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
            path.k(7.12F, 4.16F);
            path.d(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
            path.d(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
            path.d(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
            path.m(-1.31F, -2.92F, -2.92F, -2.92F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            icon = builder.d();
            lc.i_2.c = icon;
          }
          l1_2.b(icon, "Share", null, a1.t_2.d, composer, 3120, 4);
          return;
        }
      case 8:
        if ((changed & 0xb) == 2) {
          a0_2 composerImpl = (a0_2) composer;
          if (composerImpl.C()) {
            composerImpl.Y();
            return;
          }
        }
        // Ids 8 and 9 pass the same a_2.j modifier arguments. Changing only one leaves the two
        // icons styled differently.
        l1_2.b(d1_2.c(), "Close",
            androidx.compose.ui.graphics.a_2.j(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, c0.g_2.a, true, 124895),
            a1.t_2.d, composer, 3120, 0);
        return;
      case 9:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          e1.f_2 icon = f6.j_2.c;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.Download", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(5.0F, 20.0F);
            path.i(14.0F);
            path.p(-2.0F);
            path.h(5.0F);
            path.o(20.0F);
            path.b();
            path.l(19.0F, 9.0F);
            path.i(-4.0F);
            path.o(3.0F);
            path.h(9.0F);
            path.p(6.0F);
            path.h(5.0F);
            path.k(7.0F, 7.0F);
            path.j(19.0F, 9.0F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            // The chained assignment stores the built icon in f6.j_2.c and in the local in one
            // step.
            icon = f6.j_2.c = builder.d();
          }
          l1_2.b(icon, "Download",
              androidx.compose.ui.graphics.a_2.j(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, c0.g_2.a, true, 124895),
              a1.t_2.d, composer, 3120, 0);
          return;
        }
      case 10:
        if ((changed & 0xb) == 2) {
          a0_2 composerImpl = (a0_2) composer;
          if (composerImpl.C()) {
            composerImpl.Y();
            return;
          }
        }
        // No content description and tint 0L. Id 1 draws the same icon with the back string and
        // a1.t_2.d.
        l1_2.b(m3_2.j(), null, androidx.compose.foundation.layout.d_2.g(24), 0L, composer, 432, 8);
        return;
      default:
        {
          if ((changed & 0xb) == 2) {
            a0_2 composerImpl = (a0_2) composer;
            if (composerImpl.C()) {
              composerImpl.Y();
              return;
            }
          }
          // Cached in k6.d_2.e. The tint here is a1.t_2.b, where the other icons use a1.t_2.d.
          e1.f_2 icon = k6.d_2.e;
          if (icon == null) {
            e1.e_2 builder = new e1.e_2("Filled.MyLocation", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            int fillType = j0_2.a;
            r0_2 fill = new r0_2(a1.t_2.b);
            w1_2 path = new w1_2(1);
            path.l(12.0F, 8.0F);
            path.d(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
            path.m(1.79F, 4.0F, 4.0F, 4.0F);
            path.m(4.0F, -1.79F, 4.0F, -4.0F);
            path.m(-1.79F, -4.0F, -4.0F, -4.0F);
            path.b();
            path.l(20.94F, 11.0F);
            path.d(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
            path.j(13.0F, 1.0F);
            path.i(-2.0F);
            path.p(2.06F);
            path.c(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
            path.j(1.0F, 11.0F);
            path.p(2.0F);
            path.i(2.06F);
            path.d(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
            path.j(11.0F, 23.0F);
            path.i(2.0F);
            path.p(-2.06F);
            path.d(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
            path.j(23.0F, 13.0F);
            path.p(-2.0F);
            path.i(-2.06F);
            path.b();
            path.l(12.0F, 19.0F);
            path.d(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
            path.m(3.13F, -7.0F, 7.0F, -7.0F);
            path.m(7.0F, 3.13F, 7.0F, 7.0F);
            path.m(-3.13F, 7.0F, -7.0F, 7.0F);
            path.b();
            e1.e_2.c(builder, path.a, fill);
            icon = builder.d();
            k6.d_2.e = icon;
          }
          l1_2.b(icon, lc.j_2.t0(com.calretia.aroundus.R.string.location_content_description, composer),
              androidx.compose.foundation.layout.d_2.g(24), a1.t_2.b, composer, 3456, 0);
          return;
        }
    }
  }

  /**
   * Ids 0 to 11 expect a j0.i_2 and a Number and return the unit value. The casts throw
   * ClassCastException for other argument types.
   */
  @Override
  public final Object invoke(Object o, Object o1) {
    yb.n_2 unit = yb.n_2.a;
    int id = this.contentId;
    int trueFlag = 1;
    switch (id) {
      case 0:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 1:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 2:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 3:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 4:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 5:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 6:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 7:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 8:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 9:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 10:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 11:
        render((j0.i_2) o, ((Number) o1).intValue());
        return unit;
      case 12:
        {
          s0.b_2 scope = (s0.b_2) o;
          kb.f_2 state = (kb.f_2) o1;
          b8.d_2.s("$this$Saver", scope);
          b8.d_2.s("it", state);
          // Returns the camera position held in state.c.
          return (CameraPosition) state.c.getValue();
        }
      case 13:
        {
          s0.b_2 scope = (s0.b_2) o;
          l2_2 state = (l2_2) o1;
          b8.d_2.s("$this$Saver", scope);
          b8.d_2.s("it", state);
          // Returns the LatLng held in state.a.
          return (LatLng) state.a.getValue();
        }
      case 14:
        {
          String acc = (String) o;
          cc.g_2 element = (cc.g_2) o1;
          b8.d_2.s("acc", acc);
          b8.d_2.s("element", element);
          // Joins with ", ". Starting from "", elements A then B give "A", then "A, B". An element
          // whose string is empty leaves acc empty, so the next element starts without a comma.
          return (acc.length() != 0 ? 0 : trueFlag) != 0 ? element.toString() : acc + ", " + element;
        }
      case 15:
        {
          cc.i_2 acc = (cc.i_2) o;
          return foldContext((cc.g_2) o1, acc);
        }
      case 16:
        {
          cc.i_2 acc = (cc.i_2) o;
          return foldContext((cc.g_2) o1, acc);
        }
      case 17:
        {
          // Ignores the element and returns the flag unchanged. The cast of o1 still throws if it
          // is not a cc.g_2.
          boolean booleanValue = (Boolean) o;
          cc.g_2 element = (cc.g_2) o1;
          return booleanValue;
        }
      case 18:
        return b8.d_2.g(o, o1);
      case 19:
        {
          int intValue = ((Number) o).intValue();
          cc.g_2 element = (cc.g_2) o1;
          // Adds one per element, so folding three elements from 0 yields 3.
          return intValue + 1;
        }
      case 20:
        {
          cc.g_2 element = (cc.g_2) o1;
          // Returns the accumulator unchanged, whatever its type.
          return o;
        }
      case 21:
        {
          // Always yields null once a1.q_2.A(o) returns. The element is cast but never used.
          a1.q_2.A(o);
          cc.g_2 element = (cc.g_2) o1;
          return null;
        }
      // Id 22 and any id above it return the w_2 state unchanged.
      default:
        {
          w_2 state = (w_2) o;
          cc.g_2 element = (cc.g_2) o1;
          return state;
        }
    }
  }
}
