/*
 * Empty marker interface for model proxies; it declares no methods.
 */
package org.torlarex.model.proxy;

public interface IModelProxy {

}
