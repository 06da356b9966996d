/*
 * Two-state enum marking text as expanded or contracted.
 */
package com.telrelin.base.view.widget.expandtext.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
