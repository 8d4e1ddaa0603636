// Stand-in for the simulation library's VideoUtil: the simulation's video tool, which records
// nothing here.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
