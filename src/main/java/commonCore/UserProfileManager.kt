/*
 * Adds no members to ProfileService and gives implementations a separate named type.
 */
package commonCore

interface UserProfileManager : ProfileService
