package com.example.tiktok;

/**
 * Ids of the data-binding variables the app's layouts declare, in alphabetical order after _all.
 */
public class BR {
    public static final int _all = 0;
    public static final int audioItem = 1;
    public static final int isEmpty = 2;
    public static final int isFree = 3;
    public static final int isPremium = 4;
    public static final int isSubscribed = 5;
    public static final int loadingState = 6;
    public static final int model = 7;
    public static final int playing = 8;
    public static final int premium = 9;
    public static final int viewModel = 10;
}
