/* stands in for the controller and its native library; written by issue 4 */
