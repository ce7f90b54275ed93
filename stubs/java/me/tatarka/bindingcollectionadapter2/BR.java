// Stand-in for the BR class that data binding generates for bindingcollectionadapter in the app; its ids match the app's own BR classes.
package me.tatarka.bindingcollectionadapter2;

public class BR {
    public static final int viewModel = 1;
}
