/*
 * Concrete tree edit part that inherits all behaviour unchanged and adds nothing.
 */
package org.torlarex.editpart.tree;

public class AppAbstractTreeEditPart extends AbsTreeEditPart {
}
