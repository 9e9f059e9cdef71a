package com.example.permissions.helper.special.permission;

/**
 * 辅助功能授权
 */
public class AccessibilityPermission extends ISpacialPermission {
}
