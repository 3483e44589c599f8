/*
 * Gives a veneer's nature as one of three kinds.
 */
package org.torlarex.model;

public interface IVeneerNature {

    public enum NATURE_TYPE {
		STATIC, BUFFER,
		DYNAMIC_TRANSFER
	}

	public NATURE_TYPE getType();

}
