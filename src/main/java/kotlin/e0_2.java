/*
 * Two static methods returning d0_2, each passing its arguments unchanged to the same-named method
 * of f0_2.
 */
package kotlin;

public final class e0_2 extends g0_2 {
   private e0_2() {
   }

   @oi.l_2
   public static d0_2 a(@oi.l_2 gg.a_2 nextFunction) {
      return f0_2.a(nextFunction);
   }

   @oi.l_2
   public static d0_2 c(@oi.l_2 h0_2 seedFunction, @oi.l_2 gg.a_2 nextFunction) {
      return f0_2.c(seedFunction, nextFunction);
   }
}
