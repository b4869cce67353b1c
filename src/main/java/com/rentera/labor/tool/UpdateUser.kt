/*
 * Fieldless class with no behavior; instances hold no user data.
 */
package com.rentera.labor.tool

class UpdateUser
