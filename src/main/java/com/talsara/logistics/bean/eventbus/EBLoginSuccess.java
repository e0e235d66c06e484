/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.talsara.logistics.bean.eventbus;

public class EBLoginSuccess {
}
