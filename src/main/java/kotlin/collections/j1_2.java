/*
 * Static methods that return Set; each passes its arguments unchanged to a static method of the
 * same name on m1_2, k1_2 or l1_2 and returns that result. The private constructor blocks
 * instances, and C and D call their superclass m1_2 explicitly.
 */
package kotlin.collections;

import java.util.Set;

public final class j1_2 extends m1_2 {
   private j1_2() {
   }

   @oi.l_2
   public static Set C(@oi.l_2 Set set, @oi.l_2 Iterable elements) {
      return m1_2.C(set, elements);
   }

   @oi.l_2
   public static Set D(@oi.l_2 Set set, Object element) {
      return m1_2.D(set, element);
   }

   @kotlin.a1_2
   @kotlin.g1_2(
           version = "1.3"
   )
   @oi.l_2
   public static Set a(@oi.l_2 Set set) {
      return k1_2.a(set);
   }

   @kotlin.a1_2
   @kotlin.g1_2(
           version = "1.3"
   )
   @oi.l_2
   public static Set e(int capacity) {
      return k1_2.e(capacity);
   }

   @oi.l_2
   public static Set f(Object element) {
      return k1_2.f(element);
   }

   @oi.l_2
   public static Set k() {
      return l1_2.k();
   }

   @oi.l_2
   public static Set r(@oi.l_2 Set set) {
      return l1_2.r(set);
   }

   @oi.l_2
   public static Set u(@oi.l_2 Object... elements) {
      return l1_2.u(elements);
   }
}
