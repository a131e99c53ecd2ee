/*
 * Declares an empty subclass of AppGlideModuleBase that adds no behavior.
 */
package com.renlaro.driver.utils;

import app.location.AppGlideModuleBase;

public class MyAppGlideModule extends AppGlideModuleBase {
}
