/*
 * Empty, uninstantiable holder class with only a private constructor.
 */
package biz.welrodor.app.storage;

public final class ResourceIds { private ResourceIds() {} }
