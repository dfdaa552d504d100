package com.brivivel.android.app.model.features.guide;

import java.util.HashMap;
import java.util.List;

/**
 * The user's personal schedules: the ids of their sessions by id of the personalized schedule
 * feature.
 */
public class PersonalSchedulesResponse extends HashMap<String, List<String>> {
}
