/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package biz.welrodor.app.rx_utils;

public final class ResourceIds { private ResourceIds() {} }
