package com.garrilix.common.bean.walk;

/**
 * Asks the home screen to reload its task list.
 */
public class GetTaskListEvent {
}
