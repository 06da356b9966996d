/*
 * Contract for an object that stores and exposes an expand or contract StatusType.
 */
package com.telrelin.base.view.widget.expandtext.model;

import com.telrelin.base.view.widget.expandtext.app.StatusType;

public interface ExpandableStatusFix {

    StatusType getStatus();

    void setStatus(StatusType statusType);


}
