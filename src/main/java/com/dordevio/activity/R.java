package com.dordevio.activity;

public final class R {
}
