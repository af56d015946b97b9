/*
 * Callback whose a() hands the parent listener's fragment activity to d.a.a.i.b.
 */
package com.client.Boxofficequiz;

public final class ActionCallback implements d.a.a.j {
   final HollywoodTicketTradeListener parent;

   ActionCallback(HollywoodTicketTradeListener listener) {
      parent = listener;
   }

   @Override
   public void a() {
      d.a.a.i.b(parent.getFragment().getActivity());
   }
}
