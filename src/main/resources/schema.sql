CREATE DATABASE IF NOT EXISTS wangxin CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'wangxin'@'localhost' IDENTIFIED BY 'wangxin';
GRANT ALL ON wangxin.* TO 'wangxin'@'localhost';
USE wangxin;
CREATE TABLE IF NOT EXISTS expert (authorCn TEXT, organ TEXT);
CREATE TABLE IF NOT EXISTS author (author TEXT, org TEXT);
