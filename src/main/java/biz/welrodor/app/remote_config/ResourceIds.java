/*
 * Empty holder class that cannot be instantiated, because its only constructor is private.
 */
package biz.welrodor.app.remote_config;

public final class ResourceIds { private ResourceIds() {} }
