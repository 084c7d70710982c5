package com.talvotix.ui.fragments

import com.google.gson.reflect.TypeToken
import com.talvotix.db.entity.ProjectDetailResult

/**
 * Amenities list type has been used
 * while converting the amenity list JSON to an array list
 * in AmenitiesFragment
 *
 */

class AmenitiesListType : TypeToken<ArrayList<ProjectDetailResult.AmenitiesItem>>()
