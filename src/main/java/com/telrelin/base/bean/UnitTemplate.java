package com.telrelin.base.bean;

/**
 * 单位模板
 */
public class UnitTemplate {
}
