/*
 * Empty class with no fields, methods or constructor beyond the default.
 */
package com.talsatra.jdsys.page.activity;

public class PersonEvent {

}
